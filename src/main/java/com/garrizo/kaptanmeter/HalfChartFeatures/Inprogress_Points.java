/*
 * Lists points that are still in progress. It reads the point texts, their agendas and their
 * indexes from the launching intent as parallel lists, and shows them in a vertical RecyclerView
 * through ProgressBarFeatureAdapter in "Inprogress" mode. A custom action bar carries the title
 * "POINTS INPROGRESS" and a news button that returns to NewsActivity.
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

public class Inprogress_Points extends AppCompatActivity {

    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBarFeatureAdapter mAdapter;
    private final String TAG = "NewDetail:";
    ProgressBar rlProgress;
    ArrayList<String> Inprogress = null;
    ArrayList<String> Agenda_Inprog = null;
    ArrayList<Integer> index_Inprog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inprogress__points);
        // The intent reads further down overwrite these empty lists, so the lists only matter if
        // onCreate changes before that point.
        Inprogress = new ArrayList<String>();
        Agenda_Inprog = new ArrayList<String>();

        index_Inprog = new ArrayList<Integer>();

        recyclerView = findViewById(R.id.my_recyclerview_InProgress);
        rlProgress = findViewById(R.id.pb_loading);
        // Everything shown comes from the intent, so the loading spinner is never needed and stays
        // hidden.
        rlProgress.setVisibility(View.INVISIBLE);

        // Show only the custom view, so abs_layout replaces the default title. This needs a theme
        // that provides an action bar, or getSupportActionBar() returns null.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        TextView title = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
        title.setText("POINTS INPROGRESS");

        LinearLayout image = getSupportActionBar().getCustomView().findViewById(R.id.newsImage);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Inprogress_Points.this, NewsActivity.class);
                // clear activities above NewsActivity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The adapter never resizes the list, so a fixed size avoids extra layout passes.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Keys carry the "Inprogress" prefix and must match what the launching screen sets; an
        // absent key gives null. The three lists are read by the adapter as parallel, so they
        // should have equal length.
        Inprogress = getIntent().getStringArrayListExtra("Inprogress");
        Agenda_Inprog = getIntent().getStringArrayListExtra("Inprogress_Agenda");
        index_Inprog = getIntent().getIntegerArrayListExtra("Inprogress_Index");


        // The "Inprogress" string tells the shared adapter which of its three list modes to use
        // for these rows.
        mAdapter = new ProgressBarFeatureAdapter(Inprogress_Points.this, Inprogress, "Inprogress", Agenda_Inprog, index_Inprog);
        recyclerView.setAdapter(mAdapter);
    }
}
