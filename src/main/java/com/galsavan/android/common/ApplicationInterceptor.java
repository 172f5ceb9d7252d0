/*
 * Application callbacks are offered here first, through one shared instance. A false answer means
 * the caller goes on with its own handling.
 */
package com.galsavan.android.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Lets a module take Application calls over. Each handle* answers whether it did; nothing in this
 * app does, so every call goes on to FusionSDK.
 */
public class ApplicationInterceptor {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * gets the same object.
     */
    private static final ApplicationInterceptor INSTANCE = new ApplicationInterceptor();

    public static ApplicationInterceptor getInstance() {
        return INSTANCE;
    }

    public boolean handleAttachBaseContext(Application application, Context base) {
        return false;
    }

    public boolean handleOnConfigurationChanged(Application application, Configuration newConfig) {
        return false;
    }

    public boolean handleOnCreate(Application application) {
        return false;
    }

    public boolean handleOnTerminate(Application application) {
        return false;
    }
}
