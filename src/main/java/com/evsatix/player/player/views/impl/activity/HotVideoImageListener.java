/*
 * Glide listener for the ad image on the hot-video details screen; it records an ad impression
 * whenever the image becomes ready. Both Glide callbacks delegate to public handler methods. Those
 * methods return false, so Glide still does its default work: it sets the drawable into the target
 * on success and applies its failure handling on error.
 */
package com.evsatix.player.player.views.impl.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.advertisement.manager.AdTrackingManager;

class HotVideoImageListener implements RequestListener<String, GlideDrawable> {
    final HotVideoDetailsActivity activity;
    final String requestId;
    final EventTrack eventTrack;

    HotVideoImageListener(HotVideoDetailsActivity activity,String requestId,EventTrack eventTrack) {
        this.activity = activity;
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
        // Failures are ignored, so an image that never loads reports no impression.
        return false;
    }

    public boolean handleResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The impression uses the requestId and eventTrack captured at construction, so each
        // listener reports for the single ad response it was built for.
        AdTrackingManager.getInstance().trackImpression(this.requestId, eventTrack);
        return false;
    }
}
