/*
 * Stand-in for the Facebook SDK's start-up (com.facebook.FacebookSdk), a sign-in service that
 * can't be had here: it notes that it was started and reaches nothing.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile boolean initialized;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
