/*
 * Shows the headings and sub-data for one agenda topic in a RecyclerView backed by MyAdapter, and
 * adds an agenda fragment on first creation. The "agenda" extra names the topic and sets the
 * action bar title. The "lag" extra picks between two sets of string arrays and decides whether
 * extra2 is set, and extra and extra2 are both handed to the adapter. While the screen is started
 * it is subscribed to the default EventBus. A Data event naming GOVERNANCE rebuilds the adapter
 * from the GOVERNANCE arrays. Tapping the news area of the custom action bar opens NewsActivity.
 */
package com.garrizo.kaptanmeter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Adapters.MyAdapter;
import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.Fragments.Fragment_Agendas;
import com.garrizo.kaptanmeter.News.NewsActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Resources res;
    ProgressBar pBar;
    private ArrayList<String> agenda;
    private ArrayList<String> agenda_heading;
    private ArrayList<String> agenda_subdata;


    int indexs;
    /**
     * Topic name shown as the title and passed to each MyAdapter built here.
     */
    String extra;
    /**
     * Set only when "lag" is not 1. It keeps its earlier value, null on a fresh create, when "lag"
     * is 1.
     */
    String extra2;
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private MyAdapter mAdapter;

    private InterstitialAd interstitialAd_LNG;
    private AdView adView;
    private static String TAG = "MainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // DISPLAY_SHOW_CUSTOM replaces the default title with the custom view set next. The
        // lookups of newsImage and tvTitle depend on that view being in place first.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        LinearLayout l = getSupportActionBar().getCustomView().findViewById(R.id.newsImage);
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                // CLEAR_TOP: if NewsActivity is already in the task, the activities above it are
                // finished and that instance is reused instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment_Agendas frag_agenda = new Fragment_Agendas();
        // The "Agendas" tag lets this fragment be found again through the fragment manager. After a
        // configuration change the fragment manager restores the one added before.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.fragment_container, frag_agenda, "Agendas");
        }
        // Committed in both cases. When the state is restored, the transaction is empty and the
        // fragment added earlier stays in place.
        fragmentTransaction.commit();

        String message = getIntent().getStringExtra("agenda");
        // Defaults to 0 when the extra is absent, which selects the second set of arrays below.
        int langItem = getIntent().getIntExtra("lag", 0);

        pBar = findViewById(R.id.pb_loading);
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        pBar.setVisibility(View.INVISIBLE);

        agenda = new ArrayList<String>();


        recyclerView = findViewById(R.id.my_recycler_view);

        // Tells RecyclerView that changes to item contents don't change its own size, so it can
        // skip full relayouts.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        if (langItem == 1) {
            // Matches against the exact strings that AboutActivity stores in Data.Name, such as
            // "AGRICULTURE & WATER" with the ampersand and spaces.
            if (message.equals("GOVERNANCE")) {
                extra = "GOVERNANCE";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();

                // Each getArray call returns a new list, so the empty lists built just above are
                // replaced.
                agenda_heading = getArray(res.getStringArray(R.array.GOVERNANCE_headings));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                // The adapter receives this topic's heading and sub-data lists. Position i in one
                // list lines up with position i in the other only if the two resource arrays are
                // ordered the same way.
                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("FEDERATION")) {
                extra = "FEDERATION";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.FEDERATION));

                // Every topic in this branch pairs its own headings with the GOVERNANCE_Subdata
                // array.
                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("SOCIAL SERVICES")) {
                extra = "SOCIAL SERVICES";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.SOCIAL_SERVICES));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("ECONOMY")) {
                extra = "ECONOMY";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.ECONOMY));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("AGRICULTURE & WATER")) {
                extra = "AGRICULTURE & WATER";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.AGRICULTURE_AND_WATER));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else {

                extra = "SECURITY";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.SECURITY));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            }
        } else {


            if (message.equals("GOVERNANCE")) {
                extra = "GOVERNANCE";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                // In this branch extra2 gets a topic-specific value, and the adapter receives it
                // together with extra.
                extra2 = "urGOVERNANCE";

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();

                // The headings here come from the urdu-named arrays, one per topic.
                agenda_heading = getArray(res.getStringArray(R.array.urduheading1subheading));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("FEDERATION")) {

                extra2 = "uFEDERATION";
                extra = "FEDERATION";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.urduheading2subheading));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("SOCIAL SERVICES")) {

                extra = "SOCIAL SERVICES";
                extra2 = "uSOCIAL SERVICES";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.urdusuheadind5));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("ECONOMY")) {
                extra2 = "uECONOMY";
                extra = "ECONOMY";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.urdusuheadind3));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else if (message.equals("AGRICULTURE & WATER")) {

                extra = "AGRICULTURE & WATER";
                extra2 = "uAGRICULTURE & WATER";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.urdusuheadind4));

                agenda_subdata = getArray(res.getStringArray(R.array.GOVERNANCE_Subdata));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            } else {

                extra2 = "uSECURITY";
                extra = "SECURITY";
                TextView textView = getSupportActionBar().getCustomView().findViewById(R.id.tvTitle);
                textView.setText(extra);

                Resources res = getResources();
                agenda_heading = new ArrayList<String>();
                agenda_subdata = new ArrayList<String>();
                agenda_heading = getArray(res.getStringArray(R.array.urdusuheadind6));

                // The only topic in this file whose sub-data array is not GOVERNANCE_Subdata.
                agenda_subdata = getArray(res.getStringArray(R.array.urdusuheadind6intro));

                mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);

                recyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it, so replacing
     * the adapter here is done on the UI thread. Delivery happens only between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Data event) {
        // Only a GOVERNANCE event changes anything. Other names are ignored and the current list
        // stays.
        if (event.getAgenda_Name().equals("GOVERNANCE")) {
            Resources res = getResources();
            agenda_heading = new ArrayList<String>();
            agenda_subdata = new ArrayList<String>();


            // Collections.addAll fills the new lists directly, with the same result as getArray.
            Collections.addAll(agenda_heading, res.getStringArray(R.array.GOVERNANCE_headings));
            Collections.addAll(agenda_subdata, res.getStringArray(R.array.GOVERNANCE_Subdata));


            // Reuses extra and extra2 from onCreate and leaves the title unchanged, so only the
            // two lists shown are replaced.
            mAdapter = new MyAdapter(this, agenda_heading, agenda_subdata, extra, extra2);
            recyclerView.setAdapter(mAdapter);
        }

    }

    /**
     * Copies the array into a new, growable ArrayList. Arrays.asList alone returns a fixed-size
     * view backed by the array. An empty array gives an empty list.
     */
    private ArrayList<String> getArray(String[] m) {
        ArrayList<String> strings = new ArrayList<String>();

        strings.addAll(Arrays.asList(m));

        return strings;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired across onStart and onStop, because EventBus throws
        // when an object that is already registered is registered again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops events from reaching the activity while it is not visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
