/*
 * Binds a native ad into one list row once an ad request finishes, using the adapter, holder,
 * bean, views and position captured at construction. On success it takes the next ad from the host
 * adapter's ad manager and fills the row's title, body and media from it. It also registers the
 * interaction view and stores the ad on the row's advert bean. With no ad available, or on
 * failure, the row is bound as a regular item through the host adapter.
 */
package com.evsatix.player.resource.views.adapters;

import android.view.View;

import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.callback.RequestCallback;

class NativeAdCallback extends RequestCallback {
	final UserSpaceAdapter host;
	final AdapterViewHolder holder;
	final UserSpaceBean bean;
	final MediaView mediaView;
	final View interactionView;
	final int position;

	NativeAdCallback(UserSpaceAdapter host, AdapterViewHolder holder, UserSpaceBean bean, MediaView mediaView, View interactionView, int position) {
		this.host = host;
		this.holder = holder;
		this.bean = bean;
		this.mediaView = mediaView;
		this.interactionView = interactionView;
		this.position = position;
	}

	public void bindNativeAd(Boolean loaded) {
		// A null result means the manager has no ad to hand out, which sends the row down the
		// regular-item path below.
		NativeAd nativeAd = host.adManager.nextNativeAd();
		if (null != nativeAd) {
			// Shows the ad container and hides ad_root_content, so the same row switches to its ad
			// form.
			holder.setVisible(R.id.ab_layout, true);
			holder.setVisible(R.id.ad_root_content, false);
			bean.getAdvertBean()
					.setLoaded(true);
			holder.setText(com.facebook.R.id.title, nativeAd.getAdTitle());
			holder.setText(R.id.sub_title, nativeAd.getAdBody());
			mediaView.setNativeAd(nativeAd);
			holder.setVisible(R.id.ab_layout, true);
			// Lets the ads library handle taps and impressions on this view for the ad.
			nativeAd.registerViewForInteraction(interactionView);
			bean.getAdvertBean()
					.setNativeAd(nativeAd);
		} else {
			// no ad available: fall back to the regular item
			holder.setVisible(R.id.ab_layout, false);
			// Hiding ab_layout first keeps a recycled row from showing an earlier ad above the
			// regular content.
			host.bindItem(position, holder, bean);
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccessed(Object obj) {
		// The result must be a Boolean (or null); any other object type throws ClassCastException
		// here.
		bindNativeAd((Boolean) obj);
	}

	@Override
	public void onFailed(Throwable throwable) {
		// Unlike the no-ad branch, ab_layout visibility is left unchanged here.
		host.bindItem(position, holder, bean);
	}

	@Override
	public void onFinished() {

	}
}
