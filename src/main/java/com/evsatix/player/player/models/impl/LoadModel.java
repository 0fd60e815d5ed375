/*
 * Shared HTTP and JSON helpers: one OkHttp client and one Gson for the app, plus load, which runs
 * a GET off the main thread and hands every outcome back on it. AdTrackingManager sends its
 * tracking hits through the same client.
 */
package com.evsatix.player.player.models.impl;

import android.os.Handler;
import android.os.Looper;

import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.common.AppContext;
import com.extramovies.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads api_base + path and hands the JSON, read as the given type, to the callback on the main
 * looper.
 */
public class LoadModel {
    public static final OkHttpClient client = new OkHttpClient();
    public static final Gson gson = new Gson();
    /**
     * Callbacks must run on the UI thread, but OkHttp calls back on its own threads, so every
     * result is posted through this handler.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface BooleanCallback {
        void onResult(Boolean result);
    }

    /**
     * Calls onStart, then onSuccessed or onFailed, then onFinished; result, if given, is told
     * whether the load succeeded.
     */
    public static void load(String path, final Type type, final RequestCallback callback, final BooleanCallback result) {
        // onStart runs at once on the caller's thread, before the request is queued.
        callback.onStart();
        Request request = new Request.Builder().url(AppContext.getContext().getString(R.string.api_base) + path).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply becomes a failure; a 404, for example, reaches onFailed as
                    // IOException "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(gson.fromJson(response.body().string(), type), null);
                } catch (Exception e) {
                    // Parse errors from Gson land here too, so a bad body is reported as a failure
                    // rather than thrown.
                    deliver(null, e);
                } finally {
                    response.close();
                }
            }

            void deliver(final Object data, final Throwable error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccessed(data);
                        } else {
                            callback.onFailed(error);
                        }
                        callback.onFinished();
                        if (result != null) {
                            // result gets true on success and false otherwise, always after
                            // onFinished.
                            result.onResult(error == null);
                        }
                    }
                });
            }
        });
    }
}
