/* Replacement for AgentWeb's WebChromeClient (not served): the platform's client. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
