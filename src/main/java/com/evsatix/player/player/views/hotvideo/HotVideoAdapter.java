/*
 * Recycler adapter for the hot-video feed, binding three row kinds chosen by HotVideoItemProvider:
 * event rows, user-video rows and ad rows. convert casts each item to HotVideoBean, and bindItem
 * sends it to one binder per view type. The small listener classes in this package hold the
 * adapter and call back into its package-visible members: videoClickListener, followListener,
 * openUserSpace, showBannerAd and nativeAdsManager. The constructor starts a native ad batch load
 * at once; ad rows use it only after it reports loaded and otherwise fall back to a banner widget.
 * The tracking helpers send asynchronous GET requests on one shared OkHttp client.
 */
package com.evsatix.player.player.views.hotvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdsManager;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.common.util.ObjectUtil;
import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.advertisement.bean.protocol2.InStream;
import com.evsatix.player.advertisement.bean.protocol2.Stream;
import com.evsatix.player.advertisement.bean.protocol2.StreamTrackingEvent;
import com.evsatix.player.advertisement.manager.NativeAdLoader;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.common.AppContext;
import com.evsatix.player.player.util.ad.PlayerAdController;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.adbanner.AdultItemWidget;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 首页适配器
 */
public class HotVideoAdapter extends RecyclerRefreshAdapter {

    /**
     * When true, user-video rows never show the top spacer, even at position 0; event rows ignore
     * this flag.
     */
    private boolean firstSpaceHidden = false;

    @Override
    protected void convert(int viewType, AdapterViewHolder holder, Object item) {
        // Every item must be a HotVideoBean, or the cast throws ClassCastException.
        bindItem(viewType, holder, (HotVideoBean) item);
    }

    /**
     * Set through setVideoClickListener; CoverClickListener and EventClickListener dereference it
     * on tap with no null check.
     */
    VideoClickListener videoClickListener;

    /**
     * Set through setFollowListener; FollowClickListener calls it without a null check.
     */
    FollowListener followListener;

    /**
     * Shared by all tracking requests; the connect and read timeouts are each 5 seconds.
     */
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS).build();

    /**
     * Created and loading from construction onward; bindAdItem reads it to see whether the batch
     * has loaded, and AdLoadCallback takes the next ad from it.
     */
    NativeAdsManager nativeAdsManager; //fb

    public HotVideoAdapter(Context context, List<HotVideoBean> data) {
        super(context, data, new HotVideoItemProvider());
        // Requests 8 ads for the placement id read from a string resource, with AdsLoadListener
        // attached before loading starts.
        nativeAdsManager = new NativeAdsManager(context, context.getString(R.string.fb_native_hotvideo_item), 8);
        nativeAdsManager.setListener(new AdsLoadListener(this));
        nativeAdsManager.loadAds();
    }

    public void setFirstSpaceHidden(boolean firstSpaceHidden) {
        this.firstSpaceHidden = firstSpaceHidden;
    }

    protected void bindItem(int viewType, AdapterViewHolder holder, HotVideoBean cur) {
        // The position comes from the holder, so spacer decisions use the holder's position at
        // bind time.
        int position = holder.getItemPosition();
        if (viewType == HotVideoItemProvider.VIEW_TYPE_ACTIVITY) {
            bindVideoItem(position, holder, cur);
        } else if (viewType == HotVideoItemProvider.VIEW_TYPE_USER_VIDEO) {
            bindUserVideoItem(position, holder, cur);
        } else {
            // Any view type other than the two checked above, including VIEW_TYPE_AD, is bound as
            // an ad row.
            bindAdItem(position, holder, cur);
        }
    }

    /**
     * 显示自定义广告
     */
    final void showBannerAd(int position, AdapterViewHolder holder, HotVideoBean cur) {
        // If the banner string resource is empty, nothing changes, so the row keeps whatever
        // visibility it had before.
        if (!TextUtils.isEmpty(context.getString(R.string.exo_hotvideo_banner))) {
            holder.setVisible(R.id.ab_layout, false);
            holder.setVisible(R.id.ad_root_content, true);
            // The URL format string is filled with the same banner string three times.
            String url = context.getString(R.string.ault_ad_url, context.getString(R.string.exo_hotvideo_banner),
                    context.getString(R.string.exo_hotvideo_banner), context.getString(R.string.exo_hotvideo_banner));
            // The context must be an Activity here; any other context throws ClassCastException.
            new AdultItemWidget(holder.getConvertView(), (Activity) context, url).show();
        }
    }

    /**
     * 显示嵌套广告
     */
    private void bindAdItem(int position, AdapterViewHolder holder, HotVideoBean cur) {
        // The whole row view is the one registered for ad interaction.
        View adView = holder.getConvertView();
        MediaView mediaView = (MediaView) holder.getView(R.id.native_ad_media);
        // A bean that already holds an ad, set by AdLoadCallback, is rebound from it directly, so
        // scrolling back reuses the same ad without a new request.
        if (cur.getAdvertBean().getLoaded()) {
            holder.setVisible(R.id.ab_layout, true);
            holder.setVisible(R.id.ad_root_content, false);
            mediaView.setNativeAd(cur.getAdvertBean().getNativeAd());
            cur.getAdvertBean().getNativeAd().registerViewForInteraction(adView);
        } else {
            if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                // The loader request only decides when AdLoadCallback runs; the ad that gets bound
                // is taken from nativeAdsManager in its success path.
                NativeAdLoader.getInstance().load(context.getString(R.string.fb_native_hotvideo_item), new AdLoadCallback(this, holder, cur, mediaView, adView, position));
            } else {
                // Until the batch has loaded, the row shows the banner fallback and its native ad
                // layout stays hidden.
                showBannerAd(position, holder, cur);
                holder.setVisible(R.id.ab_layout, false);
            }
        }
    }

    /**
     * Walks InStream to Stream to its tracking event, stopping quietly at any null, then sends the
     * URL for the given quartile if that URL is non-empty.
     */
    private void reportQuartileEvent(InStream inStream, int quartile) {
        if (null != inStream) {
            Stream stream = inStream.getStream();
            if (null != stream) {
                StreamTrackingEvent streamTrackingEvent = stream.getTrackingEvent();
                if (null != streamTrackingEvent) {
                    String quartileUrl = streamTrackingEvent.getQuartileEvent(quartile);
                    if (!TextUtils.isEmpty(quartileUrl)) {
                        sendTrackingUrl(quartileUrl);
                    }
                }
            }
        }
    }

    /**
     * 赛事
     */
    private void bindVideoItem(int position, AdapterViewHolder holder, HotVideoBean cur) {
        ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
        // DiskCacheStrategy.RESULT caches the transformed, center-cropped image on disk.
        Glide.with(context).load(cur.getPmtImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(icon);
        // Event rows show the spacer at position 0 whatever firstSpaceHidden says.
        if (position == 0) {
            holder.setVisible(R.id.tv_first_space, true);
        } else {
            holder.setVisible(R.id.tv_first_space, false);
        }
        // The type label is the localized events string prefixed with "#".
        holder.setText(R.id.tv_type, "#" + context.getString(R.string.hot_video_type_events));
        holder.setText(R.id.tv_content, cur.getPmtContent());
        // Only the icon gets a click handler in event rows.
        icon.setOnClickListener(new EventClickListener(this, cur));
    }

    /**
     * 非赛事
     */
    private void bindUserVideoItem(int position, AdapterViewHolder holder, HotVideoBean cur) {
        // Views are recycled, so the spacer is set explicitly in both branches rather than only
        // shown at position 0.
        if (!firstSpaceHidden && position == 0) {
            holder.setVisible(R.id.tv_first_space, true);
        } else {
            holder.setVisible(R.id.tv_first_space, false);
        }

        // The source area and the avatar both open the user space, and each checks connectivity
        // first.
        holder.setOnClickListener(R.id.ll_from, new UserSpaceClickListener(this, cur));
        holder.setOnClickListener(R.id.head_img_civ, new AvatarClickListener(this, cur));
        holder.setOnClickListener(R.id.tv_follow, new FollowClickListener(this, cur));
        holder.setOnClickListener(R.id.iv_icon, new CoverClickListener(this, cur));

        ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
        // The cover is requested at a fixed 900x450 size and shows a placeholder color until it
        // loads.
        Glide.with(context).load(cur.getVideoIconUrl()).placeholder(R.color.hot_video_bg_default)
                .override(900, 450).into(icon);

        // The constant is the receiver of equals, so a null video type falls through to the else
        // branch and hides the label.
        if (HotVideoBean.VIDEO_TYPE_HOT.equals(cur.getVideoType())) {
            holder.setVisible(R.id.tv_type, true);
            holder.setBackgroundRes(R.id.tv_type, R.drawable.img_hot_bg);
            holder.setText(R.id.tv_type, context.getString(R.string.hot_video_type_hot));
        } else if (HotVideoBean.VIDEO_TYPE_NEW.equals(cur.getVideoType())) {
            holder.setVisible(R.id.tv_type, true);
            holder.setBackgroundRes(R.id.tv_type, R.drawable.img_new_bg);
            holder.setText(R.id.tv_type, context.getString(R.string.hot_video_type_new));
        } else {
            holder.setVisible(R.id.tv_type, false);
        }

        holder.setText(R.id.user_video_count, context.getString(R.string.hot_user_shared_resources) + cur.getUserVideoCount());
        // Multiplying by 1000L does the product in long, so a large value such as 2,200,000 gives
        // 2,200,000,000 instead of overflowing int.
        holder.setText(R.id.tv_video_time, TimeUtils.formatDuration(cur.getVideoDuration() * 1000L));
        holder.setText(R.id.tv_video_name, cur.getVideoName());
        String nickname = cur.getUserName();
        // Clearing any pending avatar load first keeps a recycled view from showing the previous
        // row's avatar once it is rebound.
        Glide.clear(holder.getView(R.id.head_img_civ));
        if (ObjectUtil.isNotEmpty(cur.getUserIcon())) {
            ImageView imageView = (ImageView) holder.getView(R.id.head_img_civ);
            // The avatar bypasses the memory cache, so each bind reloads it from disk or network.
            Glide.with(context).load(cur.getUserIcon()).skipMemoryCache(true).into(imageView);
            holder.setVisible(R.id.name_first_tv, false);
        } else if (ObjectUtil.isNotEmpty(nickname)) {
            // With no avatar, the first character of the nickname stands in. If both are empty,
            // name_first_tv keeps the text and visibility left over from the row this view showed
            // before.
            holder.setText(R.id.name_first_tv, nickname.substring(0, 1));
            holder.setVisible(R.id.name_first_tv, true);
        }

        holder.setText(R.id.tv_from, nickname);
        // Followed users get an unclickable button so FollowClickListener cannot fire again; the
        // else branch re-enables it, because recycled views may carry the followed state.
        if (cur.getIsFollowed() == HotVideoBean.FOLLOWED) {
            holder.setBackgroundRes(R.id.tv_follow, R.drawable.selector_followed_text_bg);
            holder.setText(R.id.tv_follow, context.getString(R.string.hot_user_followed));
            holder.setTextColor(R.id.tv_follow, context.getResources().getColor(R.color.hot_video_followed));
            holder.getView(R.id.tv_follow).setClickable(false);
        } else {
            holder.setText(R.id.tv_follow, context.getString(R.string.hot_user_follow));
            holder.setTextColor(R.id.tv_follow, context.getResources().getColor(R.color.theme_color_2));
            holder.setBackgroundRes(R.id.tv_follow, R.drawable.selector_follow_text_bg);
            holder.getView(R.id.tv_follow).setClickable(true);
        }
    }


    /**
     * 添加跟踪链接
     */
    private void sendTrackingUrl(String url) {
        // The User-Agent header comes from the InmobiBean singleton.
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", InmobiBean.getInstance().getUa())
                .build();
        // enqueue runs the request off the calling thread; a failure is only printed, with no
        // retry.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body to a string consumes and closes it, which releases the
                // connection back to the client.
                response.body().string();
            }
        });
    }

    /**
     * 添加跟踪链接
     */
    private void reportTrackingEvents(StreamTrackingEvent trackingEvent) {
        // Sends every URL that getAllTrackingEvent returns; a null event, or a null or empty list,
        // sends nothing.
        if (null != trackingEvent) {
            List<String> trackList = trackingEvent.getAllTrackingEvent();
            if (null != trackList && !trackList.isEmpty()) {
                for (String url : trackList) {
                    sendTrackingUrl(url);
                }
            }
        }
    }

    /**
     * Same loop as reportTrackingEvents, over a plain list of URLs.
     */
    private void sendTrackingUrls(List<String> urls) {
        if (null != urls && !urls.isEmpty()) {
            for (String url : urls) {
                sendTrackingUrl(url);
            }
        }
    }

    /**
     * 打开 url
     */
    private void openUrl(String url) {
        // A null or empty URL is ignored; any other URL is opened with ACTION_VIEW from the
        // application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        }
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    final void openUserSpace(String userId) {
        // The adapter's context must be an Activity, or the cast throws ClassCastException.
        UserSpaceActivity.start((Activity) context, userId, 0);
    }


    public VideoClickListener getVideoClickListener() {
        return videoClickListener;
    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    public interface VideoClickListener {
        void onVideoClick(HotVideoBean bean);
    }

    public interface FollowListener {
        void onFollow(HotVideoBean bean);
    }

    /**
     * Releases the controller before hiding the image; either argument may be null.
     */
    private void hideAdAndRelease(PlayerAdController mAdController, ImageView mAdImageView) {
        if (mAdController != null) {
            mAdController.release();
        }
        if (mAdImageView != null) {
            mAdImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the ad only when a controller exists and has not been released; the image is made
     * visible before show is called.
     */
    private void showAdView(PlayerAdController mAdController, ImageView mAdImageView) {
        if (mAdController != null && !mAdController.isReleased()) {
            if (mAdImageView != null) {
                mAdImageView.setVisibility(View.VISIBLE);
            }
            if (mAdController != null) {
                mAdController.show();
            }
        }
    }
}
