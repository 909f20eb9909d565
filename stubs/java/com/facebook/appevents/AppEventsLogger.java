/*
 * Stand-in for the Facebook SDK's app events logger: it counts activations and sends nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    private static int activations;

    public static synchronized void activateApp(Context context) {
        activations++;
    }
}
