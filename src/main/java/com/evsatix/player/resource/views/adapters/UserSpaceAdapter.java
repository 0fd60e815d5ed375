/*
 * Binds a list of file and folder beans to one row layout that holds both the regular content
 * block and an ad block. Each row takes one of three paths: an ad already loaded on its bean is
 * shown, an ad slot gets a new ad requested through NativeAdLoader once the ads manager reports it
 * has loaded, and anything else is bound as a regular item. The NativeAdsManager asks for 5 ads
 * and starts loading in the constructor; convert only checks whether it has loaded. Item clicks
 * reach the listener through UserSpaceItemClickListener.
 */
package com.evsatix.player.resource.views.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.common.base.adapter.MultiItemTypeSupport;
import com.evsatix.player.advertisement.manager.NativeAdLoader;
import com.evsatix.player.bean.AdvertBean;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;
import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdsManager;

import java.util.List;

/**
 * Rows of files and folders; an ad-slot row shows the next native ad, or its regular item when no
 * ad is ready.
 */
public class UserSpaceAdapter extends RecyclerRefreshAdapter {
    /**
     * Gets file and folder clicks; the click listener built in bindItem is given this adapter.
     */
    final UserSpaceItemListener listener;
    final NativeAdsManager adManager;

    public interface UserSpaceItemListener {
        void onFileClick(UserSpaceFileBean fileBean);

        void onFolderClick(UserSpaceFolderBean folderBean);
    }

    public UserSpaceAdapter(Context context, List<UserSpaceBean> data, UserSpaceItemListener listener) {
        // Every row has view type 0 and the same layout, so ad rows and regular rows reuse each
        // other's views; this is why convert sets block visibility on every bind.
        super(context, data, new MultiItemTypeSupport<UserSpaceBean>() {
            @Override
            public int getItemViewType(UserSpaceBean item, int position) {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_user_space_item;
            }

            @Override
            public boolean isEnabled(UserSpaceBean item, int position) {
                return true;
            }
        });
        this.listener = listener;
        // Asks for 5 native ads under the all-video item placement, and loading starts at once.
        adManager = new NativeAdsManager(context, context.getString(R.string.fb_native_allvideo_item), 5);
        adManager.loadAds();
    }

    @Override
    protected void convert(int viewType, AdapterViewHolder holder, Object item) {
        UserSpaceBean bean = (UserSpaceBean) item;
        // The position is taken at bind time and passed to the ad callback together with the
        // holder and bean.
        int position = holder.getItemPosition();
        AdvertBean advertBean = bean.getAdvertBean();
        MediaView mediaView = (MediaView) holder.getView(R.id.native_ad_media);
        // The bean already holds a loaded ad: the content block is hidden, the ad block is filled,
        // and registerViewForInteraction on the whole row lets the Facebook SDK track its
        // impressions and clicks.
        if (advertBean != null && advertBean.getLoaded()) {
            holder.setVisible(R.id.item_content, false);
            holder.setVisible(R.id.ab_layout, true);
            holder.setText(com.facebook.R.id.title, advertBean.getNativeAd().getAdTitle());
            holder.setText(R.id.sub_title, advertBean.getNativeAd().getAdBody());
            mediaView.setNativeAd(advertBean.getNativeAd());
            advertBean.getNativeAd().registerViewForInteraction(holder.getConvertView());
        } else if (advertBean != null && adManager.isLoaded()) {
            holder.setVisible(R.id.item_content, false);
            NativeAdLoader.getInstance().load(context.getString(R.string.fb_native_allvideo_item),
                    new NativeAdCallback(this, holder, bean, mediaView, holder.getConvertView(), position));
        } else {
            holder.setVisible(R.id.ab_layout, false);
            bindItem(position, holder, bean);
        }
    }

    void bindItem(int position, AdapterViewHolder holder, UserSpaceBean bean) {
        holder.setVisible(R.id.item_content, true);
        // Anything that is not a folder bean is cast to a file bean, so any other UserSpaceBean
        // subtype throws ClassCastException here.
        if (bean instanceof UserSpaceFolderBean) {
            holder.setText(R.id.tv_name, ((UserSpaceFolderBean) bean).getFolderName());
            holder.setVisible(R.id.iv_icon, false);
        } else {
            holder.setText(R.id.tv_name, ((UserSpaceFileBean) bean).getFileName());
            // The icon's visibility is set in both branches, because a recycled row may still have
            // the other kind's setting.
            holder.setVisible(R.id.iv_icon, true);
            Glide.with(context).load(((UserSpaceFileBean) bean).getImgUrl()).into((ImageView) holder.getView(R.id.iv_icon));
        }
        // A new click listener is set on every bind, so a reused row reports its current bean.
        holder.setOnClickListener(R.id.item_content, new UserSpaceItemClickListener(this, bean));
    }
}
