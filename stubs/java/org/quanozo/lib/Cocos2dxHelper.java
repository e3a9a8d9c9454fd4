// Stand-in for the native reader engine, which is not part of this project.
package org.quanozo.lib;

import android.app.Activity;

/**
 * The engine's Cocos2d-x helper, reduced to the activity the engine was last handed
 * (QuanoZoViewer.initLib / initJNI).
 */
public class Cocos2dxHelper {
    public static Activity sActivity;
}
