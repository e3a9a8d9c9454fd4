// Replacement for the gtdev5 SDK class BaseCallback, written from the app's calls (TallariaNetwork.kt).
// HttpUtils reads T from the anonymous subclass's generic superclass and calls these on the main thread.
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseCallback<T> {
    public BaseCallback() {
    }

    /** Called before the request is sent. */
    public abstract void onRequestBefore();

    /** HTTP 2xx and the body parsed into T. */
    public abstract void onSuccess(Response response, T t);

    /** The request could not be sent or its answer not read (IO error). */
    public abstract void onFailure(Request request, Exception e);

    /** The server answered with a non-2xx status, or the body could not be parsed into T. */
    public abstract void onError(Response response, int errorCode, Exception e);
}
