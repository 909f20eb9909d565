/*
 * Checks the app's start: the splash timer that hands over to home, the sign-in and messaging
 * services the home screen starts, the notification flag that sends home straight to the news
 * list, and the rate prompt that waits for the third launch.
 */
package com.garrizo.kaptanmeter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.garrizo.kaptanmeter.News.NewsActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import hotchemi.android.rate.AppRate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The splash, the rate prompt, the notification start and the start-up services. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() {
        SplashScreen splash = start(SplashScreen.class);
        // At 2800 ms no activity may have started yet; the further 200 ms below brings the clock
        // to exactly 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        started(MainActivitys.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeStartsTheServices() {
        start(MainActivitys.class);
        assertTrue(FacebookSdk.isInitialized());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
    }

    @Test
    public void notificationFlagOpensNewsInsteadOfHome() {
        // commit() writes at once, so the flag is in place before MainActivitys reads it during
        // its start.
        app().getSharedPreferences("Notification", Context.MODE_PRIVATE).edit().putBoolean("IsNotification", true).commit();
        MainActivitys home = start(MainActivitys.class);
        started(NewsActivity.class);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("PieChart"));
    }

    @Test
    public void ratePromptShowsOnTheThirdLaunch() throws ReflectiveOperationException {
        // a new process: AppRate keeps its singleton, with the context of an earlier test, in a static
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        start(MainActivitys.class);
        start(MainActivitys.class);
        // After two launches the prompt either never appeared or is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        start(MainActivitys.class);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
