/*
 * Connects a native book viewer's callbacks to a host-supplied listener and gives the host a
 * control object for driving that viewer. One lazily created instance holds the per-session state:
 * the listener, the launch bundle, two activities, the mode strings, page counters and logo flags.
 * init and restoreState fill that state, and reset clears it and drops pending main-thread posts.
 * Listener notifications raised by viewer callbacks are posted to a main-looper Handler and reread
 * the listener when they run. Control calls pass through a dynamic proxy that returns zero, false
 * or null until the ready flag is set by state code 0 or by restoreState.
 */
package com.quanozo.saassdk;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.quanozo.BookViewerCallback;
import cn.quanozo.QuanoZoViewer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class EllaReaderController implements BookViewerCallback {

    /**
     * Created once in the constructor and never cleared by reset. The same proxy object is handed
     * to the listener on every successful load.
     */
    private final IEllaReaderControl controlImpl;

    /**
     * Filled from the "data" object of a permission response. When empty or null,
     * getSupportedReadMode offers both read modes.
     */
    private String bookMode;
    /**
     * An empty value at permission time means the reader activity still has to be launched, and
     * errors then tear the session down.
     */
    private String readType;
    private Bundle launchBundle;
    private IEllaReaderUse readerUse;
    private View controlView;
    /**
     * The activity passed to init. It is used once to start the reader screen and then set to
     * null.
     */
    private Activity pendingActivity;
    /**
     * Set through setReaderActivity. getHudView needs it, and audio focus uses its application
     * context.
     */
    private Activity readerActivity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView logoView;
    /**
     * Makes the logo fade-in happen at most once per session, even if page 1 is reported again.
     */
    private boolean logoShown;
    /**
     * The last value reported to isViewerReady. Page, playback and mode commands are refused while
     * it is false.
     */
    private boolean renderReady;
    /**
     * True from the fade-in until hideLogo starts. It guards against hiding twice.
     */
    private boolean logoVisible;

    /**
     * Zero means not fetched yet. It is fetched once on the first page change and zeroed again by
     * reset.
     */
    private int totalPages;
    /**
     * Starts at 0, so the first ready report with a real page always counts as a change.
     */
    private int currentPage;
    /**
     * Package-visible and checked by the proxy on every non-Object call. It is set only after
     * state code 0 or a restore.
     */
    boolean controllerReady = false;

    /**
     * Only InstanceHolder calls this, so the JVM's class initialisation builds a single instance
     * and a single proxy on first use.
     */
    private EllaReaderController() {
        controlImpl = createControlProxy();
    }

    @Override
    public void bookPageButtonVisible(boolean b) {
    }

    String getBookMode() {
        return bookMode;
    }

    IEllaReaderUse getReaderUse() {
        return readerUse;
    }

    Bundle getBundle() {
        return launchBundle;
    }

    /**
     * Returns null without touching parent when no reader activity or listener is set. Otherwise
     * it adds the host control view, a hidden 135x37 dp logo at the end edge, and a hidden loading
     * view.
     */
    @Override
    public View getHudView(ViewGroup parent) {
        Activity readerActivity = this.readerActivity;
        IEllaReaderUse readerUse = this.readerUse;
        if (readerActivity == null || readerUse == null) {
            return null;
        }
        ReaderUtils.logInfo("EllaReaderControl", "mEllaReaderUser=" + readerUse);
        View controlView = readerUse.genControlView(parent.getContext());
        if (controlView != null) {
            // Children added later are drawn on top, so the stacking order is control view, then
            // logo, then loading view.
            parent.addView(controlView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.controlView = controlView;
        }
        logoView = new ImageView(parent.getContext());
        logoView.setImageResource(R.mipmap.ella_logo);
        logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams logoLayoutParams =
                new FrameLayout.LayoutParams(ReaderUtils.dpToPx(135), ReaderUtils.dpToPx(37));
        logoLayoutParams.gravity = Gravity.END;
        logoLayoutParams.rightMargin = ReaderUtils.dpToPx(readerUse.logoRightMargin());
        logoLayoutParams.topMargin = ReaderUtils.dpToPx(readerUse.logoTopMargin());
        parent.addView(logoView, logoLayoutParams);
        // INVISIBLE rather than GONE keeps the logo's space reserved. updateLogoVisibility later
        // fades it in on page 1.
        logoView.setVisibility(View.INVISIBLE);

        View loadingView = readerUse.genLoadingView(readerActivity);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            parent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // This can be null when the host supplies no control view, even though the logo and
        // loading views were still added.
        return this.controlView;
    }

    /**
     * This goes through the proxy, so it returns 0 rather than 513 or 514 until controllerReady is
     * set.
     */
    int getReadMode() {
        return controlImpl.getReadMode();
    }

    static EllaReaderController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    String getReadType() {
        return readType;
    }

    /**
     * Stores the flag and forwards it to the listener. When ready and the viewer's page differs
     * from the last one seen, it records the page, fetches the total once, and posts a progress
     * report. Example: the first ready report while the viewer is on page 1 moves currentPage from
     * 0 to 1, so the listener gets (bookCode, 1, total) and the logo fades in.
     */
    @Override
    public void isViewerReady(boolean b) {
        renderReady = b;
        ReaderUtils.logDebug("EllaReaderControl", "isHandlerReady:" + b);

        mainHandler.post(() -> {
            IEllaReaderUse readerUse = this.readerUse;
            if (readerUse != null) {
                readerUse.onViewerReady(b);
            }
        });

        if (renderReady && currentPage != QuanoZoViewer.getCurrentPage()) {
            currentPage = QuanoZoViewer.getCurrentPage();
            if (totalPages == 0) {
                totalPages = QuanoZoViewer.getBookPages();
            }
            // The runnable reads currentPage and totalPages when it runs. If another change lands
            // first, the newer values are reported.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IEllaReaderUse readerUse = EllaReaderController.this.readerUse;
                    if (readerUse != null) {
                        readerUse.onProgressChanged(
                                EllaReaderController.this.launchBundle.getString("bookCode"),
                                currentPage, totalPages);
                        // isSetMode false lets page 1 trigger the one-time logo fade-in. Any other
                        // page hides the logo.
                        updateLogoVisibility(currentPage, false);
                    }
                }
            });
        }
    }

    boolean isRenderReady() {
        return renderReady;
    }

    @Override
    public void onBookDownloadFinish() {
    }

    @Override
    public void onBookDownloadProgress(float v) {
    }

    /**
     * Only viewer play mode 1 (read mode 514) notifies the listener, after a 500 ms delay. Other
     * modes ignore the book end.
     */
    @Override
    public void onBookEnd() {
        if (QuanoZoViewer.getBookPlayMode() == 1) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IEllaReaderUse use = EllaReaderController.this.readerUse;
                    if (use != null) {
                        use.onBookEnd();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onClassModeEnd() {
    }

    @Override
    public void onClassModeResult(String[] strings) {
    }

    @Override
    public void onControllDeaconPlay() {
    }

    @Override
    public void onMemoryOverflow() {
    }

    @Override
    public void onPageStateNotice(int i, int i1) {
    }

    /**
     * The nested checks act as a dispatch on the code. 0 reports success and hands over the
     * control proxy. 3, 6 and 7 become errors 10410, 1044 and 1045. 11 and 12 report loading
     * progress and loading success, and 13 reports onTryEnd. Every other code is only logged.
     */
    @Override
    public void onStateCodeNotice(int stateCode) {
        ReaderUtils.logInfo("EllaReaderControl", "onStateCodeNotice=" + stateCode);
        if (stateCode != 0) {
            if (stateCode != 3) {
                if (stateCode != 6) {
                    if (stateCode != 7) {
                        if (stateCode != 11) {
                            if (stateCode != 12) {
                                if (stateCode == 13) {
                                    mainHandler.post(() -> {
                                        IEllaReaderUse use = EllaReaderController.this.readerUse;
                                        if (use != null) {
                                            use.onTryEnd();
                                        }
                                    });
                                }
                            } else {
                                mainHandler.post(() -> {
                                    IEllaReaderUse use = EllaReaderController.this.readerUse;
                                    if (use != null) {
                                        use.loadingSuccess();
                                    }
                                });
                            }
                        } else {
                            mainHandler.post(() -> {
                                IEllaReaderUse use = EllaReaderController.this.readerUse;
                                if (use != null) {
                                    use.loadingBook();
                                }
                            });
                        }
                    } else {
                        // Passing true makes postError also clear the static activity and reset
                        // the session after notifying.
                        postError(1045, "书籍md5校验失败", true);
                    }
                } else {
                    postError(1044, "书籍解压失败", true);
                }
            } else {
                postError(10410, "书籍解析内容为空", true);
            }
        } else {
            mainHandler.post(() -> {
                IEllaReaderUse use = EllaReaderController.this.readerUse;
                if (use != null) {
                    use.onReaderSuccess();
                    // The flag is set inside the posted runnable and only while a listener exists.
                    // Proxy calls made before this runnable runs still get default values.
                    controllerReady = true;
                    use.onControllerReady(controlImpl);
                }
            });
        }
    }

    @Override
    public void onSubtitleDeacon(String s) {
    }

    @Override
    public void onSubtitleSelect(Object[] objects) {
    }

    @Override
    public void onSubtitleSplit(int i, int i1, Object[] objects, String s) {
    }

    @Override
    public void onTipsEnable(boolean b) {
    }

    @Override
    public void onTipsShow(boolean b) {

    }

    /**
     * Code 0 hands the control view to the listener, code 6 takes audio focus and code 5 releases
     * it. Other codes are ignored, and the audio steps are skipped without a reader activity.
     */
    @Override
    public void onViewerNotice(int noticeCode) {
        if (noticeCode == 0) {
            ReaderUtils.logInfo("EllaReaderControl", "onViewerNotice success, start checkNetwork");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IEllaReaderUse use = EllaReaderController.this.readerUse;
                    if (use != null) {
                        use.onLoadComplete(EllaReaderController.this.controlView);
                    }
                }
            });
        } else if (noticeCode == 6) {
            Activity readerActivity = this.readerActivity;
            if (readerActivity != null) {
                requestAudioFocus(readerActivity.getApplicationContext());
            }
        } else if (noticeCode == 5) {
            Activity readerActivity = this.readerActivity;
            if (readerActivity != null) {
                abandonAudioFocus(readerActivity.getApplicationContext());
            }
        }
    }

    @Override
    public void onViewerReadPermissionNotice(int i, String data) {
        ReaderUtils.logInfo("EllaReaderControl",
                "onViewerReadPermissionNotice type=" + i + ", p1=" + data);

        // Clears the request flag before parsing, so it is cleared whichever branch is taken,
        // including the JSON failure.
        EllaReaderApi.getInstance().setRequesting(false);
        // Captured before readType is overwritten below. It tells whether this response belongs to
        // a launch that has not opened the reader yet. Example: the first response after init sees
        // a null readType, so it starts the activity and then calls onSuccess. A later response
        // with readType set only calls onSuccess.
        final boolean noReadType = TextUtils.isEmpty(readType);
        if (i == 11) {
            try {
                JSONObject obj = new JSONObject(data);
                JSONObject dataObj = obj.optJSONObject("data");

                // When "data" is missing, the previous bookMode and readType stay unchanged.
                if (dataObj != null) {
                    bookMode = dataObj.optString("bookMode");
                    readType = dataObj.optString("readType");
                }
                mainHandler.post(() -> {
                    IEllaReaderUse use = this.readerUse;
                    if (use != null) {
                        if (noReadType) {
                            // Prefers the launching activity with the transition animation
                            // disabled. Otherwise it starts from the Application, which needs
                            // FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
                            if (pendingActivity != null) {
                                Intent intent = new Intent(pendingActivity,
                                        EllaReaderActivity.class);
                                pendingActivity.startActivity(intent);
                                pendingActivity.overridePendingTransition(0, 0);
                                pendingActivity = null;
                            } else {
                                ReaderUtils.logError("Reader", "activity is null");
                                Intent intent = new Intent(ApplicationHolder.getApplication(),
                                        EllaReaderActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ApplicationHolder.getApplication().startActivity(intent);
                            }
                        }
                        use.onSuccess();
                    } else {
                        // With no listener there is nobody to show the reader to, so only the
                        // static activity reference is cleared.
                        ReaderUtils.clearCocosActivity();
                        Log.e("EllaReaderControl", "IEllaReaderUse should not be null");
                        ReaderUtils.logError("EllaReaderControl", "IEllaReaderUse should not be null");
                    }
                });
            } catch (JSONException e) {
                // postError posts again, so the 1046 error reaches the listener two handler turns
                // later and carries the raw data.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postError(1046, "图书数据错误:data=" + data, noReadType);
                    }
                });
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The "remark" field of a JSON body replaces the message when non-empty;
                    // otherwise the raw data is used ("" for null). Only an exact match of that
                    // text gives 1041; anything else, including null data, gives 1040.
                    String outMsg = data == null ? "" : data;
                    if (data != null && data.startsWith("{")) {
                        String remark = ReaderUtils.getRemark(data);
                        if (!TextUtils.isEmpty(remark)) {
                            outMsg = remark;
                        }
                    }
                    int outCode = 1040;
                    if (TextUtils.equals("联网超时", data)) {
                        outCode = 1041;
                    }
                    postError(outCode, outMsg, noReadType);
                }
            });
        }
    }

    /**
     * The listener is notified before reset, because reset sets readerUse to null.
     */
    void exit() {
        IEllaReaderUse use = readerUse;
        if (use != null) {
            use.onExit();
        }
        reset();
    }

    void pause() {
        IEllaReaderUse use = readerUse;
        if (use != null) {
            use.onPause();
        }
    }

    void resume() {
        IEllaReaderUse use = readerUse;
        if (use != null) {
            use.onResume();
        }
    }

    /**
     * Rebuilds the session from the saved static state. isViewerReady(true) sets renderReady and
     * may post a progress report. controllerReady must be set before the two controlImpl calls, or
     * the proxy would return defaults and the delegate would never run.
     */
    void restoreState() {
        readerUse = EllaReaderActivity.SavedReaderState.savedUse;
        readType = EllaReaderActivity.SavedReaderState.savedReadType;
        bookMode = EllaReaderActivity.SavedReaderState.savedBookMode;
        launchBundle = EllaReaderActivity.SavedReaderState.savedBundle;
        isViewerReady(true);
        controllerReady = true;
        controlImpl.resume();
        controlImpl.setReadMode(EllaReaderActivity.SavedReaderState.savedPlayMode);
    }

    /**
     * Throws on a null listener before any field is changed, so a failed call leaves the previous
     * state intact.
     */
    void init(Activity activity, IEllaReaderUse readerUser, Bundle bundle) {
        ReaderUtils.logInfo("EllaReaderControl",
                "Activity=" + activity + ", ellaReaderUse=" + readerUser);
        if (readerUser == null) {
            throw new IllegalArgumentException("IEllaReaderUse should not be null");
        }
        this.pendingActivity = activity;
        this.readerUse = readerUser;
        launchBundle = bundle;

    }

    void setReaderActivity(Activity activity) {
        this.readerActivity = activity;
    }

    void endBook() {
        QuanoZoViewer.endBookViewer();
    }

    void start() {
        IEllaReaderUse use = readerUse;
        if (use != null) {
            use.onStart();
        }
    }

    void stop() {
        IEllaReaderUse use = readerUse;
        if (use != null) {
            use.onStop();
        }
    }

    /**
     * Removing every pending callback also cancels the 5-second logo hide and any queued error or
     * progress posts. controlImpl is kept, so the old proxy falls back to default values.
     */
    void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        controlView = null;
        logoShown = false;
        logoVisible = false;
        logoView = null;
        launchBundle = null;
        readerActivity = null;
        pendingActivity = null;
        readerUse = null;
        totalPages = 0;
        currentPage = 0;
        renderReady = false;
        bookMode = null;
        readType = null;
        controllerReady = false;
    }

    // Read modes 513 and 514 correspond to viewer play modes 0 and 1.
    private class ReaderControlDelegate implements IEllaReaderControl {

        @Override
        public void exit() {
            EllaReaderController.this.endBook();
        }

        @Override
        public int getCurrentPage() {
            return QuanoZoViewer.getCurrentPage();
        }

        /**
         * Any play mode other than 0 maps to 514.
         */
        @Override
        public int getReadMode() {
            byte mode = QuanoZoViewer.getBookPlayMode();
            if (mode == 0) {
                return 513;
            } else {
                return 514;
            }
        }

        @Override
        public Activity getReaderActivity() {
            return readerActivity;
        }

        /**
         * 513 is always offered. 514 is offered when bookMode is empty or contains "BOOK_READ".
         * Example: a bookMode without that substring yields {513}.
         */
        @Override
        public int[] getSupportedReadMode() {
            if (TextUtils.isEmpty(bookMode)) {
                return new int[]{513, 514};
            }

            List<Integer> modes = new ArrayList<>();
            modes.add(513);
            if (bookMode.contains("BOOK_READ")) {
                modes.add(514);
            }
            int[] modeArray = new int[modes.size()];
            for (int i = 0; i < modes.size(); i++) {
                modeArray[i] = modes.get(i);
            }
            return modeArray;
        }

        @Override
        public int getTotalPage() {
            return QuanoZoViewer.getBookPages();
        }

        /**
         * Ignored without feedback until the viewer reports it is ready.
         */
        @Override
        public void gotoPage(int i) {
            if (!renderReady) {
                return;
            }
            QuanoZoViewer.gotoPage(i);
        }

        @Override
        public boolean isInLastPage() {
            return QuanoZoViewer.isLastPage();
        }

        @Override
        public boolean isRenderFinish() {
            return renderReady;
        }

        /**
         * Steps back one page with pageUp. true only means the command was sent, not that the page
         * changed.
         */
        @Override
        public boolean lastPage() {
            if (!renderReady) {
                return false;
            }
            QuanoZoViewer.pageUp();
            return true;
        }

        @Override
        public boolean nextPage() {
            if (!renderReady) {
                return false;
            }
            QuanoZoViewer.pageDown();
            return true;
        }

        @Override
        public boolean pause() {
            if (!renderReady) {
                return false;
            }
            QuanoZoViewer.pause();
            return true;
        }

        @Override
        public boolean resume() {
            if (!renderReady) {
                return false;
            }
            QuanoZoViewer.resume();
            return true;
        }

        /**
         * Needs render readiness and a listener. It changes the viewer's play mode only when it
         * differs, but always posts the change to the listener. Example: 514 while play mode is 0
         * sets play mode 1, posts 514 and hides the logo. Any other code returns false and changes
         * nothing.
         */
        @Override
        public boolean setReadMode(int i) {
            if (!renderReady) {
                return false;
            }
            IEllaReaderUse use = readerUse;
            if (use == null) {
                return false;
            }
            byte bookPlayMode = QuanoZoViewer.getBookPlayMode();

            if (i == 513) {
                if (bookPlayMode != 0) {
                    QuanoZoViewer.setBookPlayMode((byte) 0);
                }
                mainHandler.post(() -> use.onReaderModeChanged(513));
            } else if (i == 514) {
                if (bookPlayMode != 1) {
                    QuanoZoViewer.setBookPlayMode((byte) 1);
                }
                mainHandler.post(() -> use.onReaderModeChanged(514));
            } else {
                return false;
            }
            // isSetMode true hides the logo whatever the current page.
            updateLogoVisibility(currentPage, true);
            return true;
        }

        @Override
        public void setVolume(int volume) {
            ReaderUtils.logInfo("EllaReaderControl", "volume=" + volume);
            QuanoZoViewer.setVolume(volume);
        }

        @Override
        public String toString() {
            return "EllaReaderDelegate";
        }
    }

    /**
     * Example: the first report of page 1 fades the logo in and schedules a hide after 5000 ms.
     * Page 2 hides it at once if visible. A later return to page 1 shows nothing because logoShown
     * stays true.
     */
    private void updateLogoVisibility(int page, boolean isSetMode) {
        if (isSetMode || page != 1) {
            if (logoVisible) {
                hideLogo();
            }
        } else {
            if (!logoShown) {
                logoShown = true;
                logoVisible = true;
                logoView.setVisibility(View.VISIBLE);
                logoView.setAlpha(0f);
                logoView.animate().alpha(1f).start();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (logoVisible) {
                            hideLogo();
                        }
                    }
                }, 5000);
            }
        }
    }

    private void hideLogo() {
        // Cleared before animating, so the delayed runnable and later calls skip a second hide.
        logoVisible = false;
        logoView.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // reset may null logoView while the fade runs, so it is checked before being set
                // to GONE.
                if (logoView != null) {
                    logoView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).start();
    }

    /**
     * The listener sees the error before reset drops it. The teardown happens only for a launch
     * still waiting on its read type, or for load failures that always pass true.
     */
    private void postError(final int outCode, final String outMsg, final boolean noReadType) {
        mainHandler.post(() -> {
            IEllaReaderUse use = readerUse;
            if (use != null) {
                use.onError(outCode, outMsg);
            }
            if (noReadType) {
                ReaderUtils.clearCocosActivity();
                reset();
            }
        });
    }

    private IEllaReaderControl createControl() {
        return new ReaderControlDelegate();
    }

    private void requestAudioFocus(Context context) {
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // No focus listener, the music stream and a permanent gain. The result is only logged, and
        // playback does not depend on it.
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        ReaderUtils.logInfo("EllaReaderControl", "reader audio focus result is " + result);
    }

    private void abandonAudioFocus(Context context) {
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }

    /**
     * Wraps the delegate in a proxy for IEllaReaderControl. toString, equals and hashCode always
     * reach the delegate. Every other call returns its type's default value until controllerReady
     * is true. T is an unchecked cast chosen by the caller.
     */
    public <T> T createControlProxy() {
        Object controlProxy = Proxy.newProxyInstance(IEllaReaderControl.class.getClassLoader(),
                new Class[]{IEllaReaderControl.class}, new InvocationHandler() {
                    private final IEllaReaderControl control;

                    {
                        control = createControl();
                    }

                    // void.class also counts as primitive and falls to the final branch. The proxy
                    // discards that value for void methods, and int gets Integer 0 from the same
                    // branch.
                    private Object getDefaultValue(Method method) {
                        Class<?> rtnType = method.getReturnType();

                        if (rtnType.isPrimitive()) {
                            if (boolean.class == rtnType) {
                                return false;
                            } else if (byte.class == rtnType) {
                                return (byte) 0;
                            } else if (short.class == rtnType) {
                                return (short) 0;
                            } else if (long.class == rtnType) {
                                return (long) 0;
                            } else if (float.class == rtnType) {
                                return (float) 0.0;
                            } else if (double.class == rtnType) {
                                return 0.0;
                            } else if (char.class == rtnType) {
                                return (char) 0;
                            } else {
                                return 0;
                            }
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                        String methodName = method.getName();
                        ReaderUtils.logInfo("EllaReaderControlProxy", "control method[" + methodName + "] call");
                        if (methodName.equals("toString") || methodName.equals("equals") || methodName.equals("hashCode")) {
                            return method.invoke(control, args);
                        } else {
                            if (!controllerReady) {
                                return getDefaultValue(method);
                            }
                            Object result = method.invoke(control, args);
                            ReaderUtils.logInfo("EllaReaderControlProxy", "result=" + result);
                            return result;
                        }
                    }
                });
        return (T) controlProxy;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final EllaReaderController INSTANCE = new EllaReaderController();
    }
}
