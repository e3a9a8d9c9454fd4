/*
 * Relays one book download driven by QuanoZoViewer to an IDownloadListener, always on the main
 * thread. A caller attaches a book id and listener, and the viewer then reports read permission,
 * progress, finish or state codes through this callback. Each ending path schedules
 * clearReaderState at 490 ms, then notifies the listener and clears the attached book at 500 ms.
 * The static downloading flag is set by progress and cleared by clearReaderState, and it decides
 * whether stop asks the engine to stop or only reports a pause.
 */
package com.quanozo.saassdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.quanozo.BookViewerCallback;
import cn.quanozo.QuanoZoViewer;

class BookDownloader implements BookViewerCallback {
    String bookId;
    IDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a write on one thread is seen by the others; it is true from the first
     * progress report until clearReaderState's delayed task runs.
     */
    private static volatile boolean downloading = false;

    private BookDownloader() {
    }

    private static class SingletonHolder {
        private static final BookDownloader INSTANCE = new BookDownloader();
    }

    static BookDownloader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Error 1022 goes to the listener that was attached when pause was called, 500 ms later, after
     * clearReaderState's 490 ms task has already reset the flags.
     */
    void pause() {
        clearReaderState();
        // The paused book and listener are kept, so a book attached in the meantime keeps its own.
        final String pausedId = bookId;
        final IDownloadListener pausedListener = listener;
        handler.postDelayed(() -> {
            if (pausedListener != null) {
                pausedListener.onError(pausedId, 1022, "下载已暂停");
            }
            if (listener == pausedListener) {
                reset(false);
            }
        }, 500);
    }

    void attach(String bookId, IDownloadListener listener) {
        this.bookId = bookId;
        this.listener = listener;
    }

    /**
     * Only an unfinished download clears the reader activity; in both cases the listener and book
     * id are dropped, so later callbacks are not forwarded.
     */
    void reset(boolean isDownloadFinsh) {
    	if(!isDownloadFinsh)
    		ReaderUtils.clearCocosActivity();
        listener = null;
        bookId = null;
    }

    void clearReaderState(){
        // The 490 ms delay puts this task ahead of the 500 ms notify tasks posted at the same
        // moment, so the flags are cleared before the listener hears of the end.
        handler.postDelayed(() -> {
            downloading = false;
            EllaReaderApi.getInstance().setDownloading(downloading);
            EllaReaderApi.getInstance().setRequesting(false);
        }, 500 - 10);//稍微快点
    }

    void stop() {
        // If stopping the engine throws, the state is reset at once and the listener gets no call.
        if (downloading) {
            try {
                QuanoZoViewer.stopDownload();
                pause();
            } catch (Throwable e) {
                reset(false);
                ReaderUtils.logError("stopDownload", e.getMessage());
            }
        } else {
            // With no download running, the listener still gets 1022 on the main thread, but
            // bookId stays set until a later reset or attach.
            handler.post(() -> {
                if (listener != null) {
                    listener.onError(getInstance().bookId, 1022, "下载已暂停");
                }
                listener = null;
            });
        }
    }

    @Override
    public View getHudView(ViewGroup parent) {
        return null;
    }

    @Override
    public void isViewerReady(boolean isReady) {

    }

    @Override
    public void bookPageButtonVisible(boolean isVisible) {

    }

    @Override
    public void onBookDownloadProgress(final float progress) {
        ReaderUtils.logInfo("TAG", "download progress:" + progress);
        // Any progress report marks a download as running, so a later stop will ask the engine to
        // stop.
        downloading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(BookDownloader.this.bookId, progress);
                }
            }
        });
    }

    @Override
    public void onBookDownloadFinish() {
        ReaderUtils.logInfo("TAG", "download finish");
        clearReaderState();
        // Runs 10 ms after clearReaderState's task; reset(true) leaves the reader activity open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(BookDownloader.this.bookId);
                }
                reset(true);
            }
        }, 500);
    }

    private void notifyError(int errCode, String errMsg) {
        clearReaderState();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onError(BookDownloader.this.bookId, errCode, errMsg);
                }
                reset(false);
            }
        }, 500);
    }

    @Override
    public void onViewerNotice(int status) {

    }

    @Override
    public void onSubtitleSelect(Object[] subtitles) {

    }

    @Override
    public void onSubtitleSplit(int pageId, int index, Object[] s, String language) {

    }

    @Override
    public void onSubtitleDeacon(String language) {

    }

    @Override
    public void onClassModeEnd() {

    }

    @Override
    public void onClassModeResult(String[] results) {

    }

    @Override
    public void onBookEnd() {

    }

    @Override
    public void onControllDeaconPlay() {

    }

    @Override
    public void onViewerReadPermissionNotice(final int errCode, final String msg) {
        ReaderUtils.logInfo("MainActivity", "type=" + errCode + " onViewerReadPermissionNotice: " + msg);
        if (errCode == 11) {
            // read permission granted: start the download
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStart(BookDownloader.this.bookId);
                    }
                }
            });
            // onStart was queued before this call, so progress posted afterwards on the same
            // handler reaches the listener after onStart.
            QuanoZoViewer.startDownload();
        } else if (errCode == 12) {
            clearReaderState();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        String errMsg = ReaderUtils.getRemark(msg);
                        // A timeout message maps to 1020 and any other message maps to 1021. The
                        // raw message ("" for null) is used when getRemark returns empty.
                        if (TextUtils.equals(msg, "联网超时")) {
                            listener.onError(BookDownloader.this.bookId, 1020, msg);
                        } else {
                            listener.onError(BookDownloader.this.bookId, 1021, TextUtils.isEmpty(errMsg) ? (msg == null ? "" : msg) : errMsg);
                        }
                    }
                    BookDownloader.this.reset(false);
                }
            }, 500);
        }
    }

    @Override
    public void onMemoryOverflow() {

    }

    @Override
    public void onPageStateNotice(int pageId, int errCode) {

    }

    @Override
    public void onStateCodeNotice(int errCode) {
        ReaderUtils.logInfo("EllaReaderDownload", "onStateCodeNotice, state=" + errCode);
        // Codes 8, 9 and 10 map to listener errors 1020, 1024 and 1025; any other state code is
        // only logged.
        if (errCode == 8) {
            notifyError(1020, "书籍下载失败");
        } else if (errCode == 9) {
            notifyError(1024, "获取签名密钥失败");
        } else if (errCode == 10) {
            notifyError(1025, "流量订单失败");
        }
    }

    @Override
    public void onTipsEnable(boolean isEnable) {

    }

    @Override
    public void onTipsShow(boolean isVisible) {

    }

}
