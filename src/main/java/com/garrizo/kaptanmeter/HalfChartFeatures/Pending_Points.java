/*
 * Lists pending points. onCreate hides the loading spinner, sets up a custom action bar with a
 * news shortcut to NewsActivity, and reads three parallel lists from the launching intent: the
 * points, their agendas and their indexes. It then hands them to ProgressBarFeatureAdapter in
 * "Pending" mode, inside a vertical RecyclerView.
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

public class Pending_Points extends AppCompatActivity {

    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBarFeatureAdapter mAdapter;
    ProgressBar rlProgress;
    ArrayList<String> Agenda_Pending = null;
    ArrayList<String> Pending = null;
    ArrayList<Integer> index_Pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending__points);

        rlProgress = findViewById(R.id.pb_loading);
        // The lists come fully formed in the intent, so no loading is shown.
        rlProgress.setVisibility(View.INVISIBLE);
        // Only the custom view is displayed. The theme must supply an action bar, or
        // getSupportActionBar() is null here.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        TextView title = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        title.setText("PENDING POINTS");

        LinearLayout image = getSupportActionBar().getCustomView().findViewById(R.id.newsImage);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Pending_Points.this, NewsActivity.class);
                // clear activities above NewsActivity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        Pending = new ArrayList<String>();
        index_Pending = new ArrayList<Integer>();
        Agenda_Pending = new ArrayList<String>();

        // These extras replace the empty lists made just above, and a missing key turns a field
        // into null. The keys carry the "Pending" prefix, which must match the sender's keys.
        Pending = getIntent().getStringArrayListExtra("Pending");
        Agenda_Pending = getIntent().getStringArrayListExtra("Pending_Agenda");
        index_Pending = getIntent().getIntegerArrayListExtra("Pending_Index");

        recyclerView = findViewById(R.id.my_recyclerview_Pending);
        // The adapter never changes the list's size, so a fixed size spares RecyclerView from
        // measuring again.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The "Pending" mode string picks how the shared adapter shows each row. The points,
        // agendas and indexes are passed as parallel lists, so they should line up by position.
        mAdapter = new ProgressBarFeatureAdapter(Pending_Points.this, Pending, "Pending", Agenda_Pending, index_Pending);
        recyclerView.setAdapter(mAdapter);
    }
}
