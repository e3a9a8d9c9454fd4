// Stand-in for the native reader engine, which is not part of this project.
package cn.quanozo;

import android.view.View;
import android.view.ViewGroup;

/**
 * What the engine reports through. Every
 * call arrives on the main thread.
 */
public interface BookViewerCallback {

    View getHudView(ViewGroup parent);

    void isViewerReady(boolean isReady);

    void bookPageButtonVisible(boolean isVisible);

    void onBookDownloadProgress(float progress);

    void onBookDownloadFinish();

    void onViewerNotice(int status);

    void onSubtitleSelect(Object[] subtitles);

    void onSubtitleSplit(int pageId, int index, Object[] s, String language);

    void onSubtitleDeacon(String language);

    void onClassModeEnd();

    void onClassModeResult(String[] results);

    void onBookEnd();

    void onControllDeaconPlay();

    void onViewerReadPermissionNotice(int type, String data);

    void onMemoryOverflow();

    void onPageStateNotice(int current, int total);

    void onStateCodeNotice(int stateCode);

    void onTipsEnable(boolean isEnable);

    void onTipsShow(boolean isVisible);
}
