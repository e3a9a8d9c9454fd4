// Replacement for the gtdev5 SDK class GeetolSDK, written from the app's calls:
// init(Context, baseUrl) in HuiBenApplication. Keeps the context and base URL for the other SDK classes.
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.content.Context;

public final class GeetolSDK {
    private static Context context;
    private static String baseUrl;

    private GeetolSDK() {
    }

    public static void init(Context ctx, String url) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /** The application context given to init; throws if init has not run. */
    public static Context getContext() {
        if (context == null) throw new IllegalStateException("GeetolSDK.init(context, baseUrl) has not been called");
        return context;
    }

    /** The base URL given to init, ending in "/"; the SDK's own endpoints are appended to it. */
    public static String getBaseUrl() {
        if (baseUrl == null) throw new IllegalStateException("GeetolSDK.init(context, baseUrl) has not been called");
        return baseUrl;
    }
}
