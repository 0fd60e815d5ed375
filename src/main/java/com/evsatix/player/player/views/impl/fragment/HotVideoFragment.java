/*
 * Builds the home feed view from three parts: a carousel pager whose adapter is given the
 * carouselItems list, a web view for the notice page, and the hot video list whose adapter is
 * given hotVideos. The carousel and hot requests start at once, and their callbacks fill these
 * lists and notify the adapters. Once the carousel loads, native ads are requested one at a time
 * through loadNextNativeAd. finishBannerLoading hides the loading view and sends message 1001 only
 * the first time it runs. Video clicks and follows come back through the adapter's two listener
 * interfaces.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.player.models.impl.LoadModel;
import com.evsatix.player.player.util.ad.PlayerAdController;
import com.evsatix.player.player.views.hotvideo.CarouselPagerAdapter;
import com.evsatix.player.player.views.hotvideo.HotVideoAdapter;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.player.web.WebLauncher;
import com.extramovies.R;
import com.facebook.ads.NativeAd;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed: the carousel of server figures and ad banners, a notice page and the hot video list.
 */
public class HotVideoFragment extends Fragment implements HotVideoAdapter.VideoClickListener, HotVideoAdapter.FollowListener {
    RecyclerView hotVideoView;
    HotVideoAdapter hotVideoAdapter;
    /**
     * Final and handed to the adapter when it is built, so callbacks change this list in place
     * instead of replacing it.
     */
    final List<HotVideoBean> hotVideos = new ArrayList<>();
    CarouselPagerAdapter carouselAdapter;
    List<CarouselFigureBean> carouselFigures;
    /**
     * Given to the carousel adapter on creation; it holds the server figures first, then any ad
     * banners.
     */
    final List<CarouselFigureBean> carouselItems = new ArrayList<>();
    final List<CarouselFigureBean> adBanners = new ArrayList<>();
    int adLoadCount;
    boolean isLoadingAds;
    PlayerAdController adLoader;
    int adPosition;
    MessageHandler messageHandler;
    View carouselLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_video, container, false);
        carouselLoading = view.findViewById(R.id.carousel_loading);
        carouselAdapter = new CarouselPagerAdapter(getActivity(), carouselItems);
        ((ViewPager) view.findViewById(R.id.carousel_pager)).setAdapter(carouselAdapter);
        WebView webView = view.findViewById(R.id.notice_web);
        webView.setWebViewClient(new HotVideoWebClient(this));
        // No separator is added between the base string and "web/notice", so the base string has
        // to end with one.
        webView.loadUrl(getString(R.string.api_base) + "web/notice");
        hotVideoAdapter = new HotVideoAdapter(getActivity(), hotVideos);
        hotVideoAdapter.setVideoClickListener(this);
        hotVideoAdapter.setFollowListener(this);
        hotVideoView = view.findViewById(R.id.hot_video_list);
        hotVideoView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotVideoView.setAdapter(hotVideoAdapter);
        // The handler and ad controller are created before the two loads start, because their
        // callbacks reach finishBannerLoading and the ad loading that use them.
        messageHandler = new MessageHandler(this, getActivity());
        adLoader = new PlayerAdController(new BannerTrackListener(this));
        // The anonymous TypeToken keeps the generic type List<CarouselFigureBean> at runtime, so
        // the response can be parsed as a typed list.
        LoadModel.load("carousel", new TypeToken<List<CarouselFigureBean>>() {
        }.getType(), new CarouselLoadCallback(this), null);
        LoadModel.load("hot", new TypeToken<List<HotVideoBean>>() {
        }.getType(), new HotVideoLoadCallback(this), null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the tracked banner ad each time the feed shows, once the carousel is built: the
        // rebuild after the second native ad would drop it.
        if (carouselLoading.getVisibility() != View.VISIBLE) {
            messageHandler.sendEmptyMessage(1001);
        }
    }

    void loadNextNativeAd() {
        NativeAd nativeAd = new NativeAd(getActivity(), getString(R.string.fb_native_carousel));
        nativeAd.setAdListener(new NativeAdListener(this, nativeAd));
        nativeAd.loadAd();
    }

    void finishBannerLoading() {
        // The visibility check sends 1001 only while the loading view is still showing, that is on
        // the first call; later calls only keep it hidden.
        if (carouselLoading.getVisibility() == View.VISIBLE) {
            messageHandler.sendEmptyMessage(1001);
        }
        carouselLoading.setVisibility(View.GONE);
    }

    void loadAd(int position) {
        adLoader.load(position);
    }

    @Override
    public void onVideoClick(HotVideoBean bean) {
        // Rows of the web-activity type open their link in an outside viewer, with the promotion
        // content as the title; every other type opens the details screen by file id.
        if (bean.getDataType() == HotVideoBean.DATATYPE_ACTIVITY_WEB) {
            WebLauncher.open(getActivity(), bean.getLinkUrl(), bean.getPmtContent());
        } else {
            HotVideoDetailsActivity.start(getActivity(), bean.getFileId());
        }
    }

    @Override
    public void onFollow(HotVideoBean bean) {
        // FollowCallback handles the result and updates every row of that user, not only the
        // tapped one.
        LoadModel.load("follow?userId=" + bean.getUserId(), HotVideoBean.class, new FollowCallback(this), null);
    }
}
