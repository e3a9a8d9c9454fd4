/* Replacement for AgentWeb's AgentWebConfig (not served), written from WebMsgActivity's call. */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
