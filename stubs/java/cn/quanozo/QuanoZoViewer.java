// Stand-in for the native reader engine, which is not part of this project.
package cn.quanozo;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.quanozo.lib.Cocos2dxHelper;

/**
 * The engine's static entry points. It keeps what the SDK sets for a session, answers the read
 * permission from the sign, opens the unpacked book folder (page count: field "pages" of
 * Iphone2208/json.txt, else Iphone1334/json.txt), shows a plain "Page n / N" label where the engine
 * would draw, turns pages (in auto play every PAGE_MILLIS), downloads a book zip when a download
 * domain is set, and ends the viewer by finishing the activity it is in. Callbacks arrive on the
 * main thread.
 * <p>
 * Sent: read permission 11 {"data":{"bookMode":"BOOK_READ","readType":…}} or 12 {"remark":…};
 * viewer notice 0 (opened), 6 and 5 (auto-play sound starts, stops); state 11 (loading), 12
 * (loaded), 0 (ready), 3 (no pages: the viewer then ends), 8 (download failed).
 */
public final class QuanoZoViewer {
    /** How long one page plays in auto play. */
    private static final long PAGE_MILLIS = 4000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Runnable AUTO_TURN = QuanoZoViewer::autoTurn;

    private static BookViewerCallback callback;
    private static String bookPath;
    private static int startPage;
    private static String sign;
    private static byte playMode;
    private static byte zipType;
    private static String downloadDomainUrl;
    /** Bumped when a session ends, so that notices queued for it are dropped. */
    private static int session;
    private static boolean granted;
    private static Activity host;
    private static TextView pageView;
    private static int pages;
    private static int current;
    private static boolean paused;
    private static boolean playing;
    private static volatile Thread download;

    private QuanoZoViewer() {
    }

    private interface Notice {
        void send(BookViewerCallback cb);
    }

    // Rendering set-up: nothing is rendered here, so these are taken and not used.

    public static void initResource(int width, int height, float aspectRatio) {
    }

    public static void setResolutionPolicy(String policy) {
    }

    public static void setDeviceMemorySize(float megabytes) {
    }

    public static void setUserDataInfomation(String info) {
    }

    public static void setLaunchLogoPath(String path, float top, float right, float bottom, float left) {
    }

    public static void setDrawFilePath(String path) {
    }

    public static void setServerMode(int mode) {
    }

    /** No sound is played here. */
    public static void setVolume(int volume) {
    }

    public static void initLib(Activity activity) {
        Cocos2dxHelper.sActivity = activity;
    }

    /**
     * Binds the engine to an activity. Once the current session's read permission is granted, the
     * activity handed here hosts the viewer: the book opens in its content view, or moves there if
     * it is open already.
     */
    public static void initJNI(Activity activity, AssetManager assets) {
        Cocos2dxHelper.sActivity = activity;
        if (granted && host != activity) {
            attach(activity);
        }
    }

    /** Starts a new session for the book unpacked at path, to open on the given page. */
    public static void setBookPath(String path, int page) {
        close();
        bookPath = path;
        startPage = page;
    }

    public static void setBookViewerCallback(BookViewerCallback cb) {
        callback = cb;
    }

    public static void setSign(String value) {
        sign = value;
    }

    /** 1 keeps a downloading zip in the book folder's zip/, any other mode beside the book folder. */
    public static void setReadBookZipType(byte type) {
        zipType = type;
    }

    public static void setDownloadDomainUrl(String url) {
        downloadDomainUrl = url;
    }

    /** 0 turns pages by hand, 1 plays them. */
    public static void setBookPlayMode(byte mode) {
        playMode = mode;
        schedule();
    }

    public static byte getBookPlayMode() {
        return playMode;
    }

    public static void start(String deviceCode) {
        answerPermission();
    }

    public static void updateReadPermission() {
        answerPermission();
    }

    public static int getCurrentPage() {
        return current;
    }

    public static int getBookPages() {
        return pages;
    }

    public static boolean isLastPage() {
        return pages > 0 && current == pages;
    }

    public static void gotoPage(int page) {
        turnTo(page);
    }

    public static void pageUp() {
        if (current > 1) {
            turnTo(current - 1);
        }
    }

    public static void pageDown() {
        if (current < pages) {
            turnTo(current + 1);
        }
    }

    public static void pause() {
        paused = true;
        schedule();
    }

    public static void resume() {
        paused = false;
        schedule();
    }

    /** Ends the viewer and finishes the activity it is in. */
    public static void endBookViewer() {
        Activity activity = host;
        close();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Fetches downloadDomainUrl/bookCode.zip and unpacks it into the book folder; a top folder named
     * after the book is dropped. Progress runs from 0 to 100. Without a domain, or on any failure,
     * state 8 is sent and nothing of the book is left.
     */
    public static void startDownload() {
        stopDownload();
        final File dir = new File(bookPath);
        final String domain = downloadDomainUrl;
        if (TextUtils.isEmpty(domain)) {
            post(cb -> cb.onStateCodeNotice(8));
            return;
        }
        final File zip = zipType == 1 ? new File(new File(dir, "zip"), dir.getName() + ".zip")
                : new File(dir.getParentFile(), dir.getName() + ".zip");
        Thread thread = new Thread(() -> {
            Thread self = Thread.currentThread();
            try {
                fetch(new URL(domain.replaceAll("/+$", "") + "/" + dir.getName() + ".zip"), zip, self);
                unzip(zip, dir);
                zip.delete();
                zip.getParentFile().delete();
                postFrom(self, BookViewerCallback::onBookDownloadFinish);
            } catch (IOException e) {
                deleteTree(dir);
                zip.delete();
                postFrom(self, cb -> cb.onStateCodeNotice(8));
            }
        }, "book-download");
        thread.setDaemon(true);
        download = thread;
        thread.start();
    }

    public static void stopDownload() {
        Thread thread = download;
        download = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private static void answerPermission() {
        String data;
        try {
            JSONObject signed = new JSONObject(sign);
            String signedBook = signed.optString("bookCode");
            granted = signedBook.isEmpty() || signedBook.equals(new File(bookPath).getName());
            data = granted
                    ? new JSONObject().put("data", new JSONObject().put("bookMode", "BOOK_READ")
                            .put("readType", signed.optString("readType", "FORMAL_READ"))).toString()
                    : new JSONObject().put("remark", "签名与书籍不符").toString();
        } catch (Exception e) {
            // No sign, or one that is not JSON.
            granted = false;
            data = "{\"remark\":\"签名无效\"}";
        }
        final int type = granted ? 11 : 12;
        final String answer = data;
        post(cb -> cb.onViewerReadPermissionNotice(type, answer));
    }

    private static void attach(Activity activity) {
        host = activity;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (pageView != null && pageView.getParent() != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        pageView = new TextView(activity);
        pageView.setGravity(Gravity.CENTER);
        root.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.getHudView(root);
        }
        if (pages > 0) {
            showPage();
        } else {
            post(QuanoZoViewer::open);
        }
    }

    private static void open(BookViewerCallback cb) {
        cb.onViewerNotice(0);
        cb.onStateCodeNotice(11);
        pages = readPageCount(new File(bookPath));
        if (pages <= 0) {
            cb.onStateCodeNotice(3);
            endBookViewer();
            return;
        }
        cb.onStateCodeNotice(12);
        current = Math.max(1, Math.min(pages, startPage));
        showPage();
        cb.onStateCodeNotice(0);
        cb.isViewerReady(true);
        cb.onPageStateNotice(current, pages);
        schedule();
    }

    private static int readPageCount(File book) {
        for (String layout : new String[]{"Iphone2208", "Iphone1334"}) {
            File json = new File(new File(book, layout), "json.txt");
            if (json.isFile()) {
                try (InputStream in = new FileInputStream(json)) {
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        text.write(buffer, 0, n);
                    }
                    return new JSONObject(text.toString("UTF-8")).optInt("pages");
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private static void showPage() {
        if (pageView != null) {
            pageView.setText("Page " + current + " / " + pages);
        }
    }

    private static void turnTo(int page) {
        if (pages == 0) {
            return;
        }
        current = Math.max(1, Math.min(pages, page));
        showPage();
        final int shown = current;
        post(cb -> {
            cb.isViewerReady(true);
            cb.onPageStateNotice(shown, pages);
        });
        schedule();
    }

    /** In auto play the page on screen plays for PAGE_MILLIS, then the next comes or the book ends. */
    private static void schedule() {
        MAIN.removeCallbacks(AUTO_TURN);
        boolean play = pages > 0 && playMode == 1 && !paused;
        if (play) {
            MAIN.postDelayed(AUTO_TURN, PAGE_MILLIS);
        }
        setPlaying(play);
    }

    private static void autoTurn() {
        if (current < pages) {
            turnTo(current + 1);
        } else {
            setPlaying(false);
            post(BookViewerCallback::onBookEnd);
        }
    }

    private static void setPlaying(boolean play) {
        if (play != playing) {
            playing = play;
            final int notice = play ? 6 : 5;
            post(cb -> cb.onViewerNotice(notice));
        }
    }

    /** Ends the session: auto play and any download stop, the page view goes, queued notices drop. */
    private static void close() {
        MAIN.removeCallbacks(AUTO_TURN);
        if (playing && callback != null) {
            callback.onViewerNotice(5);
        }
        playing = false;
        stopDownload();
        session++;
        granted = false;
        paused = false;
        pages = 0;
        current = 0;
        if (pageView != null && pageView.getParent() != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        pageView = null;
        if (host != null && Cocos2dxHelper.sActivity == host) {
            Cocos2dxHelper.sActivity = null;
        }
        host = null;
    }

    private static void post(Notice notice) {
        final int queuedIn = session;
        MAIN.post(() -> {
            if (queuedIn == session && callback != null) {
                notice.send(callback);
            }
        });
    }

    /** From a download thread: dropped once that download was stopped or replaced. */
    private static void postFrom(Thread thread, Notice notice) {
        MAIN.post(() -> {
            if (download == thread && callback != null) {
                notice.send(callback);
            }
        });
    }

    private static void fetch(URL url, File zip, Thread self) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLength();
            zip.getParentFile().mkdirs();
            postFrom(self, cb -> cb.onBookDownloadProgress(0));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int reported = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (download != self) {
                        throw new InterruptedIOException("download stopped");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != reported) {
                        reported = percent;
                        postFrom(self, cb -> cb.onBookDownloadProgress(percent));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        String top = dir.getName() + "/";
        String inside = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String name = entry.getName();
                name = name.startsWith(top) ? name.substring(top.length()) : name;
                File file = new File(dir, name);
                if (name.isEmpty()) {
                    continue;
                }
                if (!file.getCanonicalPath().startsWith(inside)) {
                    throw new IOException("zip entry outside the book: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
