package com.quanozo.saassdk;

import android.app.Activity;

/**
 * Handed to IEllaReaderUse.onControllerReady to drive the open book. Read modes: 513 manual, 514
 * auto play.
 */
public interface IEllaReaderControl {

    void exit();

    int getCurrentPage();

    int getReadMode();

    Activity getReaderActivity();

    int[] getSupportedReadMode();

    int getTotalPage();

    void gotoPage(int page);

    boolean isInLastPage();

    boolean isRenderFinish();

    boolean lastPage();

    boolean nextPage();

    boolean pause();

    boolean resume();

    boolean setReadMode(int readMode);

    void setVolume(int volume);
}
