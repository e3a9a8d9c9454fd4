package com.quanozo.saassdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.quanozo.BookViewerCallback;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The SDK's entry point. The setters fill the bundle that every session hands to the viewer
 * (ReaderUtils.startViewer); one session, a download, a reading or an order request, runs at a time.
 */
public class EllaReaderApi {

    private int linkMode;
    private String rootPath;
    private byte downloadZipMode;
    private String launchLogoPath;
    private LaunchLogo launchLogo;
    /**
     * Set while the viewer has not answered a read-permission request yet, and while a download
     * runs. The answer, or the end of the download, clears them.
     */
    private volatile boolean requesting;
    private volatile boolean downloading;

    private EllaReaderApi() {
    }

    private static class InstanceHolder {
        private static final EllaReaderApi INSTANCE = new EllaReaderApi();
    }

    public static EllaReaderApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** The viewer's server mode (0 is preview). */
    public EllaReaderApi setLinkMode(int linkMode) {
        this.linkMode = linkMode;
        return this;
    }

    /** Where books are unpacked, one folder per book code. Null keeps filesDir/quanozo. */
    public EllaReaderApi setRootPath(String rootPath) {
        this.rootPath = rootPath;
        return this;
    }

    public EllaReaderApi setDownloadZipMode(int downloadZipMode) {
        this.downloadZipMode = (byte) downloadZipMode;
        return this;
    }

    /** The splash logo and its background colour, given as four values. */
    public EllaReaderApi setLaunchLogoPath(String path, float top, float right, float bottom, float left) {
        launchLogoPath = path;
        launchLogo = new LaunchLogo(top, right, bottom, left);
        return this;
    }

    public void init(Application application) {
        ApplicationHolder.setApplication(application);
        // Books are saved into the root folder, so it exists from the start.
        getRootFile().mkdirs();
        ReaderUtils.setDebug((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * True once the book's folder holds a page layout (Iphone2208 or Iphone1334 json.txt). Both
     * download modes unpack to that same folder.
     */
    public boolean checkIsDownloaded(String bookCode, int downloadMode) {
        return !TextUtils.isEmpty(bookCode) && ReaderUtils.getBookScale(bookCode, getRootFile()) > 0;
    }

    /** Error 1023 when another session is still running. */
    public void startDownload(Activity activity, String bookCode, String sign, IDownloadListener listener) {
        if (requesting || downloading) {
            AppExecutors.executeOnMain(() -> listener.onError(bookCode, 1023, "已有任务进行中"));
            return;
        }
        requesting = true;
        downloading = true;
        BookDownloader.getInstance().attach(bookCode, listener);
        ReaderUtils.startViewer(activity, BookDownloader.getInstance(), newBundle(bookCode, sign, 0));
    }

    public void stopDownload() {
        BookDownloader.getInstance().stop();
    }

    /**
     * Opens a downloaded book; readMode 513 turns pages by hand, 514 plays. Error 1043 (worth a
     * retry) when another session is still running.
     */
    public void startReader(Activity activity, String bookCode, String sign, int readMode, IEllaReaderUse use) {
        if (requesting || downloading) {
            AppExecutors.executeOnMain(() -> use.onError(1043, "阅读器正忙"));
            return;
        }
        EllaReaderController controller = EllaReaderController.getInstance();
        // A session whose reader screen has not closed yet ends here, so the new one starts clean.
        if (controller.getReaderUse() != null) {
            controller.exit();
        }
        Bundle bundle = newBundle(bookCode, sign, readMode == 513 ? 0 : 1);
        controller.init(activity, use, bundle);
        requesting = true;
        ReaderUtils.startViewer(activity, controller, bundle);
    }

    /** Rechecks the open book's read permission under a new sign. */
    public void refreshReader(String sign) {
        if (EllaReaderController.getInstance().getReaderUse() != null) {
            ReaderUtils.updateSign(sign);
        }
    }

    /**
     * Asks the viewer for read permission under the given sign. While that book is open in the
     * reader, the open session answers and keeps every other notice; otherwise a session is started
     * for it. Error codes: "1030" refused, "1031" network timeout, "1032" another session running.
     */
    public void requestOrder(Activity activity, String bookCode, String sign, IRequestListener listener) {
        if (requesting || downloading) {
            AppExecutors.executeOnMain(() -> listener.onError(bookCode, "1032", "已有任务进行中"));
            return;
        }
        requesting = true;
        EllaReaderController reader = EllaReaderController.getInstance();
        Bundle open = reader.getBundle();
        if (reader.getReaderUse() != null && open != null && TextUtils.equals(bookCode, open.getString("bookCode"))) {
            ReaderUtils.setCallback(orderCallback(bookCode, listener, reader));
            ReaderUtils.updateSign(sign);
        } else {
            ReaderUtils.startViewer(activity, orderCallback(bookCode, listener, null), newBundle(bookCode, sign, 0));
        }
    }

    void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * Takes the permission answer, gives the viewer back to the reader, if any, and passes every
     * other notice on to it.
     */
    private BookViewerCallback orderCallback(String bookCode, IRequestListener listener, BookViewerCallback reader) {
        return (BookViewerCallback) Proxy.newProxyInstance(BookViewerCallback.class.getClassLoader(),
                new Class[]{BookViewerCallback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        if (!method.getName().equals("onViewerReadPermissionNotice")) {
                            return reader == null ? null : method.invoke(reader, args);
                        }
                        requesting = false;
                        if (reader != null) {
                            ReaderUtils.setCallback(reader);
                        }
                        int type = (Integer) args[0];
                        String data = (String) args[1];
                        String remark = ReaderUtils.getRemark(data);
                        AppExecutors.executeOnMain(() -> {
                            if (type == 11) {
                                listener.onSuccess(bookCode);
                            } else {
                                listener.onError(bookCode, TextUtils.equals("联网超时", data) ? "1031" : "1030",
                                        !TextUtils.isEmpty(remark) ? remark : data == null ? "" : data);
                            }
                        });
                        return null;
                    }
                });
    }

    private File getRootFile() {
        return rootPath != null ? new File(rootPath)
                : new File(ApplicationHolder.getApplication().getFilesDir(), "quanozo");
    }

    /** The keys ReaderUtils.startViewer and EllaReaderController read. */
    private Bundle newBundle(String bookCode, String sign, int playMode) {
        File root = getRootFile();
        float scale = ReaderUtils.getBookScale(bookCode, root);
        int[] size = ReaderUtils.getScreenSize();
        Bundle bundle = new Bundle();
        bundle.putString("bookCode", bookCode);
        bundle.putString("bookPath", new File(root, bookCode).getPath());
        bundle.putInt("page", 1);
        bundle.putInt("width", size[0]);
        bundle.putInt("height", size[1]);
        bundle.putFloat("aspectRatio", scale);
        bundle.putString("resolutionPolicy", ReaderUtils.getFitMode(scale));
        bundle.putFloat("memorySize", ReaderUtils.getMemoryBudget());
        bundle.putInt("linkMode", linkMode);
        bundle.putByte("bookPlayMode", (byte) playMode);
        bundle.putByte("downloadZipMode", downloadZipMode);
        bundle.putString("sign", sign);
        bundle.putString("launchLogoPath", launchLogoPath);
        bundle.putSerializable("launchBackGroundColor", launchLogo);
        return bundle;
    }

    public static class LaunchLogo implements Serializable {
        final float top;
        final float right;
        final float bottom;
        final float left;

        LaunchLogo(float top, float right, float bottom, float left) {
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.left = left;
        }
    }
}
