/*
 * Stand-in for the Pangle ad SDK (ad services are not here), written from utils.adset's calls: init records the
 * app id, and every splash-ad request answers on the main thread that there is no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTAdSdk {
    private static String appId;

    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static void loadSplashAd(String codeId, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(appId == null ? 4000 : 20001, appId == null ? "sdk not initialised" : "no ad"));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(View ad);
    }
}
