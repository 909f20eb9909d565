/*
 * Shows one point's heading and detail text taken from the launching Intent extras SUB1 and Hed,
 * with the ag extra as the action bar title. A triangle image is picked from the Color value in
 * the Live shared preferences. Leaving the screen by back press or destruction resets
 * Data.PointIndex to 0 and deletes that Color key, so the next screen falls back to red unless the
 * colour is stored again. The news area in the custom action bar opens NewsActivity.
 */
package com.garrizo.kaptanmeter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.News.NewsActivity;
import com.facebook.ads.AdView;

public class PointsDetail extends AppCompatActivity  {
    TabLayout mTabLayout ;
    TextView titleText,subtitleText;
    ImageView imageView;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    private AdView adView;

    private final String TAG = "PointDetail:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalma_detail);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "font3.ttf");

        Intent i = getIntent();
        String heading = i.getStringExtra("SUB1");
        String intro = i.getStringExtra("Hed");
        String agenda = i.getStringExtra("ag");

        titleText = findViewById(R.id.Point_Title);
        subtitleText = findViewById(R.id.Point_Detail);
        imageView = findViewById(R.id.color);
        // Red triangle is set first; colorSelection below may replace it once the stored colour is
        // read.
        imageView.setImageResource(R.drawable.triangle);
        subtitleText.setTextAppearance(this, R.style.fontForNotificationLandingPage);



        // Only the custom view is shown, so the default title is hidden and the custom layout's
        // tvTitle carries the agenda text instead.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        TextView textview = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        textview.setText(agenda);

        LinearLayout layout = getSupportActionBar().getCustomView().findViewById(R.id.newsImage);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointsDetail.this, NewsActivity.class);
                // With CLEAR_TOP, if NewsActivity is already in this task, the activities above it
                // are closed rather than a further copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        titleText.setText(heading);
        subtitleText.setText(intro);


        colorSelection(agenda);
    }

    private void colorSelection(String agenda) {

        sharedPref = getSharedPreferences("Live", MODE_PRIVATE);
        // A missing key yields Red, and the comparisons are case-sensitive, so a value such as
        // green also ends in the red branch.
        String Color = sharedPref.getString("Color", "Red");

        if(Color.equals("Green")){
            greenColor();
        }
        else if(Color.equals("Orange")){
            orangeColor();
        }
        else {
            redColor();
        }
    }
    private void redColor (){
        imageView.setImageResource(R.drawable.triangle);
    }
    private void orangeColor (){
        imageView.setImageResource(R.drawable.triangle_orange);
    }
    private void greenColor (){
        imageView.setImageResource(R.drawable.triangle_green);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Data.PointIndex = 0;
        sharedPref = getSharedPreferences("Live", MODE_PRIVATE);
        editor = sharedPref.edit();
        // apply writes the removal asynchronously; onDestroy repeats the same cleanup, which also
        // covers the activity finishing without a back press.
        editor.remove("Color").apply();
    }


    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy so the shared index and colour are cleared whichever
        // way the activity ends.
        Data.PointIndex = 0;
        sharedPref = getSharedPreferences("Live", MODE_PRIVATE);
        editor = sharedPref.edit();
        editor.remove("Color").apply();
        super.onDestroy();
    }



}
