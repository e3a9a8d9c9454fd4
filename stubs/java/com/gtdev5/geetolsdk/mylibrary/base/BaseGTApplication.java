// Replacement for the gtdev5 SDK class BaseGTApplication, written from the app's calls:
// HuiBenApplication only extends it and calls super.onCreate().
package com.gtdev5.geetolsdk.mylibrary.base;

import android.app.Application;

public class BaseGTApplication extends Application {
}
