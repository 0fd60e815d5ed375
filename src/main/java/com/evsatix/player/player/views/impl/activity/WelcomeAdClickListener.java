/*
 * Handles taps on the welcome screen's ad image. It reports the click to AdTrackingManager and,
 * when a landing URL exists, opens that URL with an ACTION_VIEW intent.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.advertisement.manager.AdTrackingManager;
import com.evsatix.player.common.AppContext;

class WelcomeAdClickListener implements View.OnClickListener{
    final WelcomeNativeAdCallback owner;
    final EventTrack eventTrack;
    final String landingUrl;
    WelcomeAdClickListener(WelcomeNativeAdCallback owner,EventTrack eventTrack,String landingUrl){
        this.owner=owner;
        this.eventTrack=eventTrack;
        this.landingUrl=landingUrl;
    }
    @Override
    public void onClick(View view) {
        // Tracking comes before the URL check, so a click is reported even when there is no
        // landing URL.
        AdTrackingManager.getInstance().trackClick(eventTrack);
        if (!TextUtils.isEmpty(landingUrl)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(landingUrl));
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. If no
            // app can handle the URI, startActivity throws ActivityNotFoundException.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        }
    }
}
