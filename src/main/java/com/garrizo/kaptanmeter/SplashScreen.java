/*
 * Shows a full-screen splash layout for 3000 ms, then starts MainActivitys and finishes itself so
 * the splash is not left on the back stack. The delayed start is posted on a Handler in onCreate
 * and removed in onDestroy, so closing the splash early stops the main screen from opening
 * afterwards.
 */
package com.garrizo.kaptanmeter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SplashScreen extends AppCompatActivity {

    private static int splash_timer = 3000; //1500 IS 1.5 SECONDS
    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so the
     * runnable runs on that thread.
     */
    Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        public void run() {
            try {
                Intent i = new Intent(SplashScreen.this, MainActivitys.class);
                startActivity(i);

                // close this activity
                finish();
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is applied only on API 21 and above; older devices keep the status
        // bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_splash_screen);

        handler.postDelayed(runnable, splash_timer);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }
}
