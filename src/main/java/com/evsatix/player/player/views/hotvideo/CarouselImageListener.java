/*
 * Glide request listener attached to each carousel image load. When the image is ready and the
 * figure is a tracked banner, it reports an impression with the figure's request id and tracking
 * data, so an impression counts only once an image has actually loaded. Both callbacks return
 * false, which leaves Glide to set the resource, or show its error or placeholder, itself.
 */
package com.evsatix.player.player.views.hotvideo;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evsatix.player.advertisement.manager.AdTrackingManager;
import com.evsatix.player.bean.CarouselFigureBean;

class CarouselImageListener implements RequestListener<String, GlideDrawable> {

    final CarouselPagerAdapter carousel;
    final CarouselFigureBean figure;
    CarouselImageListener(CarouselPagerAdapter carousel, CarouselFigureBean figure) {
        this.carousel = carousel;
        this.figure = figure;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual; no tracking is sent for a failed
        // load.
        return handleLoadFailure(e, model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        return handleResourceReady(resource,model, target, isFromMemoryCache, isFirstResource);
    }

    public boolean handleLoadFailure(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    public boolean handleResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Link and movie figures are loaded through this same listener but report nothing.
        if (figure.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER){
            AdTrackingManager.getInstance().trackImpression(figure.getRequestId(), figure.getEventTracking());
        }
        return false;
    }
}
