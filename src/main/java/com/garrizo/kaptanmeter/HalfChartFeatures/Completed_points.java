/*
 * Lists completed points. onCreate takes three parallel lists from the launching intent (the point
 * texts, their agendas and their indexes) and passes them, with the mode string "Completed", to
 * ProgressBarFeatureAdapter in a vertical RecyclerView. A custom action bar shows the screen title
 * and a news button that goes back to NewsActivity.
 */
package com.garrizo.kaptanmeter.HalfChartFeatures;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrizo.kaptanmeter.News.NewsActivity;
import com.garrizo.kaptanmeter.R;

import java.util.ArrayList;

public class Completed_points extends AppCompatActivity {

    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBarFeatureAdapter mAdapter;
    ProgressBar rlProgress;
    ArrayList<String> Completed = null;
    ArrayList<String> Agenda = null;
    ArrayList<Integer> index;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_points);

        rlProgress = findViewById(R.id.pb_loading);
        // The data arrives ready in the intent with nothing to load, so the spinner starts hidden.
        rlProgress.setVisibility(View.INVISIBLE);

        // getSupportActionBar() returns null if the theme has no action bar, so this screen needs
        // a theme that provides one.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        TextView title = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        title.setText("COMPLETED POINTS");

        LinearLayout image = getSupportActionBar().getCustomView().findViewById(R.id.newsImage);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Completed_points.this, NewsActivity.class);
                // clear activities above NewsActivity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        Completed = new ArrayList<String>();
        Agenda = new ArrayList<String>();
        index = new ArrayList<Integer>();

        recyclerView = findViewById(R.id.my_recyclerview_completed);
        // A fixed size tells RecyclerView that changes in the adapter's contents never change its
        // own size, so it can skip relayout.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // These reads replace the empty lists made above. A missing key leaves the field null, and
        // null is passed to the adapter as it is. The keys must match the ones the launching code
        // puts in.
        Completed = getIntent().getStringArrayListExtra("Completed");
        Agenda = getIntent().getStringArrayListExtra("Completed_Agenda");
        index = getIntent().getIntegerArrayListExtra("Completed_Index");

        mAdapter = new ProgressBarFeatureAdapter(Completed_points.this, Completed, "Completed", Agenda, index);
        recyclerView.setAdapter(mAdapter);
    }
}
