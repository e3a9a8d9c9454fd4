/* Replacement for AgentWeb's WebViewClient (not served): the platform's client. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
