package com.quanozo.saassdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import cn.quanozo.QuanoZoViewer;

/**
 * The reader screen. Handed this activity, the viewer draws the book into its content view and asks
 * the controller for the views on top (getHudView); the activity passes its lifecycle on to the
 * controller. It finishes when the viewer ends (QuanoZoViewer.endBookViewer finishes the activity
 * the viewer is in).
 */
public class EllaReaderActivity extends Activity {

    /**
     * Kept by onSaveInstanceState for restoreState when the screen is created again in the same
     * process.
     */
    static class SavedReaderState {
        static IEllaReaderUse savedUse;
        static String savedReadType;
        static String savedBookMode;
        static Bundle savedBundle;
        /** Read mode 513 or 514. */
        static int savedPlayMode;
    }

    private final EllaReaderController controller = EllaReaderController.getInstance();
    /** The session this screen shows. A later session is left alone when this screen closes. */
    private IEllaReaderUse use;
    private boolean restoring;
    private boolean attached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        use = controller.getReaderUse();
        // No session, e.g. after the process was restarted: nothing to show.
        if (use == null) {
            finish();
            return;
        }
        restoring = savedInstanceState != null && SavedReaderState.savedUse == use;
        controller.setReaderActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isCurrent()) {
            return;
        }
        // onStart of the use comes before anything the viewer reports.
        controller.start();
        if (!attached) {
            attached = true;
            QuanoZoViewer.initJNI(this, getAssets());
            if (restoring) {
                controller.restoreState();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCurrent()) {
            controller.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isCurrent()) {
            controller.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isCurrent()) {
            controller.stop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isCurrent()) {
            SavedReaderState.savedUse = use;
            SavedReaderState.savedReadType = controller.getReadType();
            SavedReaderState.savedBookMode = controller.getBookMode();
            SavedReaderState.savedBundle = controller.getBundle();
            SavedReaderState.savedPlayMode = controller.getReadMode();
        }
    }

    /** Back ends the viewer, which finishes this screen. */
    @Override
    public void onBackPressed() {
        if (isCurrent()) {
            controller.endBook();
        }
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && isCurrent()) {
            controller.exit();
            SavedReaderState.savedUse = null;
            SavedReaderState.savedBundle = null;
        }
    }

    private boolean isCurrent() {
        return use != null && controller.getReaderUse() == use;
    }
}
