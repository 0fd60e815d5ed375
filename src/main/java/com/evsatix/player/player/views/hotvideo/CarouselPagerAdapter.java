/*
 * Builds the pages of the home carousel from a list of CarouselFigureBean and handles taps on
 * them. Page creation picks a view per figure. Image pages get a CarouselImageListener for
 * impression tracking and a CarouselClickListener that calls back into handleFigureClick. That
 * method opens a web link or a movie details screen, or tracks the click and then opens a banner's
 * landing URL. setData only swaps the list reference, and getCount reads whichever list is
 * current.
 */
package com.evsatix.player.player.views.hotvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.jude.rollviewpager.a.A;
import com.evsatix.player.advertisement.manager.AdTrackingManager;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.common.AppContext;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.web.WebLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * A native-ad banner figure gets a MediaView. Every other figure gets an image that opens a link,
 * a movie or a tracked banner's landing page when tapped.
 */
public class CarouselPagerAdapter extends A {

    private Context context;
    /**
     * Held by reference and not copied; null is allowed and yields zero pages.
     */
    private List<CarouselFigureBean> figures;

    public CarouselPagerAdapter(Context context, List<CarouselFigureBean> figures) {
        this.figures = figures;
        this.context = context;
    }

    /**
     * Only replaces the reference; nothing here refreshes pages that already exist.
     */
    public void setData(List<CarouselFigureBean> figures) {
        this.figures = figures;
    }

    @Override
    public View a(ViewGroup container, final int position) {
        View view = null;
        final CarouselFigureBean figureBean = figures.get(position);
        if (figureBean.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER && figureBean.getNativeAd() != null) {//广告
            // A native-ad banner: the MediaView is registered as its own clickable view, and no
            // CarouselClickListener is set on it. A tracked banner (no NativeAd) is an image.
            NativeAd ad = figureBean.getNativeAd();
            MediaView mediaView = new MediaView(context);
            view = mediaView;
            mediaView.setVisibility(View.VISIBLE);
            mediaView.setNativeAd(ad);
            List<View> list = new ArrayList<>();
            list.add(view);
            // Passing the MediaView as both the ad view and its only clickable view means the ad
            // SDK handles taps on it.
            ad.registerViewForInteraction(view, list);
        } else {
            ImageView carouselImg = new ImageView(context);
            String imgUrl = figureBean.getImgUrl();
            Glide.with(context).load(imgUrl)
                    .listener(new CarouselImageListener(this, figureBean))
                    .centerCrop()
                    .placeholder(R.color.hot_video_bg_default)
                    .into(carouselImg);
            // The image is stretched to fill the page in both directions, inside match-parent
            // layout params.
            carouselImg.setScaleType(ImageView.ScaleType.FIT_XY);
            carouselImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            carouselImg.setOnClickListener(new CarouselClickListener(this, figureBean));
            view = carouselImg;
        }
        return view;
    }

    @Override
    public int getCount() {
        // A null list gives an empty carousel rather than a NullPointerException.
        return figures == null ? 0 : figures.size();
    }

    /**
     * Link figures open their value through WebLauncher with an empty second argument. Movie
     * figures start HotVideoDetailsActivity with the value as the "fileId" extra. Banner figures
     * always send click tracking first, then open the landing URL only if it is non-empty; any
     * other type does nothing.
     */
    void handleFigureClick(CarouselFigureBean figure) {
        if (figure.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_LINK) {
            WebLauncher.open(context, figure.getValue(), "");
        } else if (figure.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_MOVIE) {
            Intent intent = new Intent(context, HotVideoDetailsActivity.class);
            intent.putExtra("fileId", figure.getValue());
            context.startActivity(intent);
        } else if (figure.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER) {
            String url = figure.getLandingUrl();
            AdTrackingManager.getInstance().trackClick(figure.getEventTracking());
            if (!TextUtils.isEmpty((url))) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
                // required; without it Android throws when an activity is started outside an
                // activity context.
                AppContext.getContext().startActivity(intent);
            }
        }
    }


}
