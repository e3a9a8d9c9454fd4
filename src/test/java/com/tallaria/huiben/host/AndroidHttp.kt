/*
 * Sets a URL stream handler factory at most once per JVM. For http it returns a handler that opens
 * a real JVM connection and wraps it in Connection. Connection forwards the calls it overrides to
 * that connection but rebuilds the header map ordered without regard to case. Inherited
 * URLConnection helpers that look up headers reach the forwarded getHeaderField. The factory
 * returns null for other protocols, so Java falls back to its default handlers for them.
 */
package com.tallaria.huiben.host

import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLStreamHandler
import java.util.TreeMap

/**
 * The device's http: URLs. Android's HttpURLConnection reports response headers in a map that ignores the case of
 * names (a library may ask for "Content-Length" where the server wrote "Content-length"); the JVM's map does not.
 * This wraps the JVM's connection so that its header map behaves as on a device. Installed once per JVM.
 */
internal object AndroidHttp {
    /**
     * URL(jvm, spec) with the same protocol inherits jvm's handler. New connections therefore
     * reach the JVM's http handler instead of re-entering this factory.
     */
    private val jvm = URL("http://localhost/") // made before the factory, so it keeps the JVM's own handler

    /**
     * lazy makes setURLStreamHandlerFactory run once. The JVM throws an Error if the factory is
     * set a second time.
     */
    private val installed by lazy {
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "http") null else object : URLStreamHandler() {
                // Both overloads rebuild the URL against jvm and pass any proxy through.
                override fun openConnection(u: URL) = Connection(URL(jvm, u.toExternalForm()).openConnection() as HttpURLConnection)
                override fun openConnection(u: URL, p: Proxy) = Connection(URL(jvm, u.toExternalForm()).openConnection(p) as HttpURLConnection)
            }
        }
    }

    fun install() = installed

    /**
     * The superclass only gets the URL. The state a caller touches lives in c.
     */
    private class Connection(private val c: HttpURLConnection) : HttpURLConnection(c.url) {
        override fun getHeaderFields(): Map<String?, List<String>> =
            TreeMap<String?, List<String>>(nullsFirst(String.CASE_INSENSITIVE_ORDER)).apply { putAll(c.headerFields) }
        override fun connect() = c.connect()
        override fun disconnect() = c.disconnect()
        override fun usingProxy() = c.usingProxy()
        override fun getInputStream(): InputStream = c.inputStream
        override fun getOutputStream(): OutputStream = c.outputStream
        override fun getErrorStream(): InputStream? = c.errorStream
        override fun getResponseCode() = c.responseCode
        override fun getResponseMessage(): String? = c.responseMessage
        override fun getHeaderField(name: String?): String? = c.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = c.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = c.getHeaderFieldKey(n)
        override fun getURL(): URL = c.url
        override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = c.addRequestProperty(key, value)
        override fun getRequestProperty(key: String?): String? = c.getRequestProperty(key)
        override fun getRequestProperties(): Map<String, List<String>> = c.requestProperties
        override fun setRequestMethod(method: String) = c.setRequestMethod(method)
        override fun getRequestMethod(): String = c.requestMethod
        override fun setConnectTimeout(timeout: Int) = c.setConnectTimeout(timeout)
        override fun getConnectTimeout() = c.connectTimeout
        override fun setReadTimeout(timeout: Int) = c.setReadTimeout(timeout)
        override fun getReadTimeout() = c.readTimeout
        override fun setDoInput(doInput: Boolean) = c.setDoInput(doInput)
        override fun getDoInput() = c.doInput
        override fun setDoOutput(doOutput: Boolean) = c.setDoOutput(doOutput)
        override fun getDoOutput() = c.doOutput
        override fun setUseCaches(useCaches: Boolean) = c.setUseCaches(useCaches)
        override fun getUseCaches() = c.useCaches
        override fun setInstanceFollowRedirects(follow: Boolean) = c.setInstanceFollowRedirects(follow)
        override fun getInstanceFollowRedirects() = c.instanceFollowRedirects
        override fun setChunkedStreamingMode(chunkLength: Int) = c.setChunkedStreamingMode(chunkLength)
        override fun setFixedLengthStreamingMode(contentLength: Int) = c.setFixedLengthStreamingMode(contentLength)
        override fun setFixedLengthStreamingMode(contentLength: Long) = c.setFixedLengthStreamingMode(contentLength)
        override fun setIfModifiedSince(ifModifiedSince: Long) = c.setIfModifiedSince(ifModifiedSince)
    }
}
