package com.quanozo.saassdk;

/**
 * Answer to EllaReaderApi.requestOrder, on the main thread.
 */
public interface IRequestListener {

    void onSuccess(String bookCode);

    void onError(String bookCode, String errorCode, String msg);
}
