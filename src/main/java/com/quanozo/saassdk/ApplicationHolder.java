package com.quanozo.saassdk;

import android.app.Application;

/**
 * The Application handed to EllaReaderApi.init.
 */
class ApplicationHolder {
    private static Application application;

    static void setApplication(Application app) {
        application = app;
    }

    static Application getApplication() {
        return application;
    }
}
