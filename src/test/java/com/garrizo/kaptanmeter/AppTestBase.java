package com.garrizo.kaptanmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garrizo.kaptanmeter.Data_Models.Data;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's activities as the app itself does, with the Firestore stand-in reading the
 * sample data in stubs/, and stops them again after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String SAMPLE = new File("stubs/firestore-sample.json").getAbsolutePath();

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void useSampleData() {
        System.setProperty("firestore.data", SAMPLE);
        Data.resetStaticData();
    }

    @After
    public void stopActivities() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty("firestore.data");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences live() {
        return app().getSharedPreferences("Live", Context.MODE_PRIVATE);
    }

    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the activity and hands back its controller, before anything posted has run. */
    <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = launch(type, intent).get();
        idle();
        return activity;
    }

    <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The activity the app asked to start last, checked for its class. */
    static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity the app asked for last, as Android would. */
    <T extends Activity> T follow(Class<T> type) {
        return start(type, started(type));
    }

    /** The triangle image that PointsDetail shows. */
    static int triangle(PointsDetail detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.color)).getDrawable()).getCreatedFromResId();
    }

    /** The row at the position, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
