/*
 * Requests one page of a space's items by id and page number as a JSON array, turns each element
 * into a folder or file bean by its "kind" field, and hands the list and its page number to the
 * activity. The activity is held through a weak reference, so after it is collected both success
 * and failure results are dropped instead of keeping it alive.
 */
package com.evsatix.player.resource.presenter.impl;

import android.app.Activity;

import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.player.models.impl.LoadModel;
import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.resource.presenter.AllVideoPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AllVideoPresenterProvider implements AllVideoPresenter {
    @Override
    public void loadVideos(final WeakReference<Activity> activity, String categoryId, final int page) {
        // The page number goes back unchanged with the result, so the activity learns which page
        // the items belong to.
        LoadModel.load("space?id=" + categoryId + "&page=" + page, JsonArray.class, new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessed(Object data) {
                List<UserSpaceBean> items = new ArrayList<>();
                for (JsonElement item : (JsonArray) data) {
                    // Only exactly "folder" gives a folder bean, and any other kind, including a
                    // different case, is parsed as a file; a missing "kind" field throws, because
                    // get returns null.
                    boolean folder = "folder".equals(item.getAsJsonObject().get("kind").getAsString());
                    // The shared LoadModel gson parses each element into the chosen bean class.
                    items.add(LoadModel.gson.fromJson(item, folder ? UserSpaceFolderBean.class : UserSpaceFileBean.class));
                }
                // The cast needs the weak reference to hold an AllVideoActivity.
                AllVideoActivity allVideoActivity = (AllVideoActivity) activity.get();
                if (allVideoActivity != null) {
                    allVideoActivity.showVideos(page, items);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                AllVideoActivity allVideoActivity = (AllVideoActivity) activity.get();
                if (allVideoActivity != null) {
                    allVideoActivity.showLoadFailed();
                }
            }

            @Override
            public void onFinished() {
            }
        }, null);
    }
}
