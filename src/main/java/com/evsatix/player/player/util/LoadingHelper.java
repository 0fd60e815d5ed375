/*
 * Show and hide calls for a loading dialog, used around requests.
 */
package com.evsatix.player.player.util;

public class LoadingHelper {
    public interface LoadingDialogListener {
        void hideLoading();

        void showLoading();
    }
}
