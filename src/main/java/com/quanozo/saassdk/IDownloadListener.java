package com.quanozo.saassdk;

/**
 * Events of one book download, on the main thread. Progress runs from 0 to 100.
 */
public interface IDownloadListener {

    void onStart(String bookCode);

    void onProgress(String bookCode, float progress);

    void onFinish(String bookCode);

    void onError(String bookCode, int errorCode, String msg);
}
