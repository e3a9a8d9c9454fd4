package com.quanozo.saassdk;

import android.content.Context;
import android.view.View;

/**
 * What the app supplies for one reading session: the views drawn over the page and the answers to
 * the reader's events. Every call arrives on the main thread.
 */
public interface IEllaReaderUse {

    /** The control layer laid over the page; null adds none. */
    View genControlView(Context context);

    /** Added hidden above the control layer; the use decides when to show it. */
    View genLoadingView(Context context);

    /** Logo margins in dp. */
    int logoRightMargin();

    int logoTopMargin();

    void onViewerReady(boolean isSuccess);

    void onProgressChanged(String bookCode, int currentPage, int totalPage);

    void onBookEnd();

    void onTryEnd();

    default void loadingBook() {
    }

    default void loadingErr(int errCode) {
    }

    default void loadingSuccess() {
    }

    void onReaderSuccess();

    void onControllerReady(IEllaReaderControl readerControl);

    void onLoadComplete(View rootView);

    void onSuccess();

    void onError(int errorCode, String msg);

    void onExit();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    /** 513 is manual page turning, 514 auto play. */
    void onReaderModeChanged(int readMode);
}
