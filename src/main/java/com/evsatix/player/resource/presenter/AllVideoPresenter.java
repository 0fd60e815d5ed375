package com.evsatix.player.resource.presenter;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface AllVideoPresenter {
    /**
     * Loads a page of a category's, user's or folder's items into the activity.
     */
    void loadVideos(WeakReference<Activity> activity, String categoryId, int page);
}
