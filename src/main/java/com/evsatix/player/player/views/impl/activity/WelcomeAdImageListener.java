/*
 * Glide listener for the welcome screen's ad image. When the image is ready, it hides the default
 * logo so the ad takes its place. It then records an impression for the request id and event
 * tracking of the response that produced the ad. Both handlers return false, leaving Glide to put
 * the drawable into the view on success and to apply its own failure handling on error.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.advertisement.manager.AdTrackingManager;

class WelcomeAdImageListener implements RequestListener<String, GlideDrawable> {
    final WelcomeNativeAdCallback owner;
    final String requestId;
    final EventTrack eventTrack;

    WelcomeAdImageListener(WelcomeNativeAdCallback owner, String requestId, EventTrack eventTrack) {
        this.owner = owner;
        this.requestId = requestId;
        this.eventTrack = eventTrack;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return handleLoadFailed(e, model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return handleResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
    }

    public boolean handleLoadFailed(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // On failure the default logo stays visible and no impression is sent.
        return false;
    }

    public boolean handleResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The owning callback is the path to the activity, which holds the logo view.
        owner.activity.defaultLogo.setVisibility(View.GONE);
        AdTrackingManager.getInstance().trackImpression(this.requestId, eventTrack);
        return false;
    }
}
