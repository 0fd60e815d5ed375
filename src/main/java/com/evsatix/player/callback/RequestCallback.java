/*
 * Load callbacks, which LoadModel and NativeAdLoader call as onStart, then onSuccessed or
 * onFailed, then onFinished.
 */
package com.evsatix.player.callback;

public abstract class RequestCallback {
    public abstract void onStart();

    public abstract void onSuccessed(Object data);

    public abstract void onFailed(Throwable error);

    public abstract void onFinished();
}
