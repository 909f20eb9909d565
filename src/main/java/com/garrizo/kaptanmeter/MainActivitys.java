/*
 * Runs the app's home screen. onCreate either forwards to the news screen when the "Notification"
 * preference flag is set, or builds the toolbar, drawer, two chart fragments and the language
 * toggles. The language choice lives in the static Data.languageIndex (1 for English, 2 for Urdu),
 * and every launch of MainActivity here carries it as the "lag" extra next to an "agenda" name.
 * Those launches come from drawer taps or from Fragement_Controls events on EventBus, which are
 * received only between onStart and onStop. setData and getData sync agenda status with Firestore
 * through the "Live" preferences, which onDestroy wipes.
 */
package com.garrizo.kaptanmeter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.Data_Models.Fragement_Controls;
import com.garrizo.kaptanmeter.Fragments.HalfPieChart;
import com.garrizo.kaptanmeter.Fragments.PieChart_Fragment;
import com.garrizo.kaptanmeter.News.NewsActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered in onCreate as the drawer's item listener, so every drawer tap ends in
 * onNavigationItemSelected.
 */
public class MainActivitys extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only in onCreate's normal branch, never when the activity forwards to the news
     * screen.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    FragmentManager fragmentManager;
    /**
     * Holds only the first fragment transaction; the second one in onCreate is a local.
     */
    FragmentTransaction fragmentTransaction;
    ProgressBar pBar;
    FirebaseFirestore db;
    /**
     * The "Live" preferences; null unless onCreate took its normal branch, and setData and getData
     * call edit() on it without a check.
     */
    SharedPreferences sharedPref;
    /**
     * Fixed document id that getData reads inside the first main_heading collection, independent
     * of the ids setData stores.
     */
    String subheading = "kOxLawJLheC6TfDI3KeH"; //id of the heading
    /**
     * Each list is null until setData or getData fills it from the matching string-array resource.
     */
    ArrayList<String> Gov_subHeading = null;
    ArrayList<String> Main_heading = null;
    ArrayList<String> Fed_subHeading = null;
    ArrayList<String> Eco_subHeading = null;
    ArrayList<String> SS_subHeading = null;
    ArrayList<String> S_subHeading = null;
    ArrayList<String> AW_subHeading = null;
    /**
     * Exactly one of the two panels is visible: Rightside in English mode, Leftside in Urdu mode.
     */
    RelativeLayout Leftside;
    RelativeLayout Rightside;

    /**
     * Paired with the panels above: legendss shows with Rightside (English), legendssurdu with
     * Leftside (Urdu).
     */
    RelativeLayout legendss;
    RelativeLayout legendssurdu;

    Button rightENG;
    Button rightURDU;
    Button leftENG;
    Button leftURDU;
    LinearLayout newsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised first so activateApp has a ready SDK to log the app activation
        // through.
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        db = FirebaseFirestore.getInstance();
        // The layout is set in both branches, so views exist even when the news screen is opened
        // and nothing below is wired.
        setContentView(R.layout.activity_mains);
        setTitle("Kaptann Meter");
        SharedPreferences sharedpreferences = getSharedPreferences("Notification", MODE_PRIVATE);
        // A missing key reads as false, so a fresh install takes the normal home-screen path.
        if(sharedpreferences.getBoolean("IsNotification",false)){
            // This activity is not finished here, so going back from the news screen returns to it
            // with its layout shown but no listeners or fragments set up.
            startActivity(new Intent(this, NewsActivity.class));
        }else {
            sharedPref = getSharedPreferences("Live", MODE_PRIVATE);
            // Being offline only shows a warning; the rest of setup still runs.
            if (!isOnline()) {
                Toast.makeText(this, "Enable Internet Please for live Updates!", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(MainActivitys.this,"Tap above colors to open!",Toast.LENGTH_LONG).show();
            pBar = findViewById(R.id.pb_loading);
            pBar.setVisibility(View.INVISIBLE);


// Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // The "news" topic subscription is requested on each normal launch.
            FirebaseMessaging.getInstance().subscribeToTopic("news");

            // Rating prompt rules: no minimum days since install, at least 3 launches, and a 3-day
            // wait after "later"; not cancelable, so the user must pick one of the three buttons.
            AppRate.with(this).setStoreType(StoreType.GOOGLEPLAY)
                    .setInstallDays(0)
                    .setLaunchTimes(3)
                    .setRemindInterval(3)
                    .setShowLaterButton(true)
                    .setDebug(false)
                    .setCancelable(false)
                    .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                        @Override
                        public void onClickButton(int which) {
                            // Logs the pressed button's code under MainActivity's class name.
                            Log.d(MainActivity.class.getName(), Integer.toString(which));
                        }
                    })
                    .setTitle(R.string.new_rate_dialog_title)
                    .setTextLater(R.string.new_rate_dialog_later)
                    .setTextNever(R.string.new_rate_dialog_never)
                    .setTextRateNow(R.string.new_rate_dialog_ok);
// Monitor launch times and interval from installation
            AppRate.with(this).monitor();

// Show a dialog if meets conditions
            AppRate.showRateDialogIfMeetsConditions(this);

            AppRate.with(this).shouldShowRateDialog();

            // Setup custom layout toolbar
            Toolbar myToolbar = findViewById(R.id.toolbar);
            // Making the toolbar the action bar lets onCreateOptionsMenu inflate into it and lets
            // the drawer toggle draw its icon there.
            setSupportActionBar(myToolbar);
            legendss = findViewById(R.id.Legends);
            legendssurdu = findViewById(R.id.Legendsurdu);
            Rightside = findViewById(R.id.RightBtn);
            Leftside = findViewById(R.id.letfBtn);
            rightENG = findViewById(R.id.rightENG);
            rightURDU = findViewById(R.id.rightURDU);
            leftENG = findViewById(R.id.lefteng);
            leftURDU = findViewById(R.id.leftURDu);
            newsImage=findViewById(R.id.newsImage);
            newsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(MainActivitys.this,NewsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            // Switches to Urdu: shows the left panel and Urdu legend, hides the English ones, and
            // sets index 2, which later MainActivity launches pass as "lag".
            rightURDU.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Leftside.setVisibility(View.VISIBLE);
                    Rightside.setVisibility(View.INVISIBLE);
                    legendssurdu.setVisibility(View.VISIBLE);
                    legendss.setVisibility(View.INVISIBLE);
                    Data.languageIndex = 2;
                }
            });
            // Mirror of the Urdu button: right panel and English legend shown, index 1.
            leftENG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Rightside.setVisibility(View.VISIBLE);
                    Leftside.setVisibility(View.INVISIBLE);
                    legendssurdu.setVisibility(View.INVISIBLE);
                    legendss.setVisibility(View.VISIBLE);
                    Data.languageIndex = 1;
                }
            });
            // The screen starts in the English layout, but Data.languageIndex is not set here, so
            // it keeps whatever static value it already holds.
            Leftside.setVisibility(View.INVISIBLE);
            legendssurdu.setVisibility(View.INVISIBLE);
            fragmentManager = getSupportFragmentManager();
            // Each chart goes in its own container through its own committed transaction; the tags
            // "PieChart" and "HalfPieChart" let the fragments be found later with
            // findFragmentByTag.
            fragmentTransaction = fragmentManager.beginTransaction();
            Fragment pieChart = new PieChart_Fragment();
            fragmentTransaction.add(R.id.fragment_container, pieChart, "PieChart");
            fragmentTransaction.commit();
            FragmentTransaction transaction1 = fragmentManager.beginTransaction();
            Fragment halfPieChart = new HalfPieChart();
            transaction1.add(R.id.fragment_container2, halfPieChart, "HalfPieChart");
            transaction1.commit();

            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            // The toggle links the drawer to the toolbar's button; syncState makes the icon match
            // whether the drawer is open or closed right now.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawerLayout, myToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);


        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;so  this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activitys, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home does nothing beyond the drawer closing at the end of this method.
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_language) {
            // Offers the same two switches as the on-screen buttons: positive is Urdu (index 2),
            // negative is English (index 1); because it is cancelable, dismissing it leaves the
            // language unchanged.
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivitys.this);
            alertDialogBuilder.setMessage("Select Your Language.");
            alertDialogBuilder.setCancelable(true);

            alertDialogBuilder.setPositiveButton("Urdu", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int which) {

                    Leftside.setVisibility(View.VISIBLE);
                    Rightside.setVisibility(View.INVISIBLE);
                    legendssurdu.setVisibility(View.VISIBLE);
                    legendss.setVisibility(View.INVISIBLE);
                    Data.languageIndex = 2;
                    arg0.cancel();
                }
            });
            alertDialogBuilder.setNegativeButton("English", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Rightside.setVisibility(View.VISIBLE);
                    Leftside.setVisibility(View.INVISIBLE);
                    legendssurdu.setVisibility(View.INVISIBLE);
                    legendss.setVisibility(View.VISIBLE);
                    Data.languageIndex = 1;
                    dialog.cancel();

                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (id == R.id.nav_Gov) {
            // Data.Name is set statically and also sent as the "agenda" extra;
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than this activity.
            Data.Name = "GOVERNANCE";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        } else if (id == R.id.nav_Federation) {
            // Same launch as the GOVERNANCE branch; the six agenda branches differ only in the
            // name string, for example "FEDERATION" here.
            Data.Name = "FEDERATION";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        } else if (id == R.id.nav_eco) {
            Data.Name = "ECONOMY";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        } else if (id == R.id.nav_ss) {
            Data.Name = "SOCIAL SERVICES";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        } else if (id == R.id.nav_s) {
            Data.Name = "SECURITY";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        } else if (id == R.id.nav_aw) {
            Data.Name = "AGRICULTURE & WATER";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        } else if (id == R.id.nav_news) {
            // News and About are started from the application context with no extra data.
            Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(intent);
        }

        // Runs after every branch, so the drawer closes even when the language dialog opens.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Delivered on the main thread because it starts an activity; only the "Next" command acts,
     * and the agenda is posted as a Data event before MainActivity is launched with it and the
     * current language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Fragement_Controls event) {
        if (event.getCommand().equals("Next")) {
            EventBus.getDefault().post(new Data(event.getAgenda()));
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", event.getAgenda());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to while the
        // screen is visible; each register needs the matching unregister or the next onStart would
        // register twice.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds one map per agenda, with each sub-heading as a key set to false, and adds it as a new
     * auto-id document to the collection named by main_heading at a fixed index: 0 governance, 1
     * federation, 2 economy, 3 security, 4 social services, 5 agriculture and water.
     */
    private void setData() {
        SharedPreferences.Editor editor = sharedPref.edit();
        Resources res = getResources();

        Gov_subHeading = getArray(res.getStringArray(R.array.GOVERNANCE_headings));
        Map<String, Object> data = new HashMap<>();
        // Indexes 0 to 4 require the resource array to hold at least five entries, or get throws
        // IndexOutOfBoundsException; extra entries are ignored and duplicate headings collapse
        // into one map key.
        data.put(Gov_subHeading.get(0), false);
        data.put(Gov_subHeading.get(1), false);
        data.put(Gov_subHeading.get(2), false);
        data.put(Gov_subHeading.get(3), false);
        data.put(Gov_subHeading.get(4), false);

        Fed_subHeading = getArray(res.getStringArray(R.array.FEDERATION));
        Map<String, Object> data1 = new HashMap<>();
        data1.put(Fed_subHeading.get(0), false);
        data1.put(Fed_subHeading.get(1), false);
        data1.put(Fed_subHeading.get(2), false);
        data1.put(Fed_subHeading.get(3), false);
        data1.put(Fed_subHeading.get(4), false);

        Eco_subHeading = getArray(res.getStringArray(R.array.ECONOMY));
        Map<String, Object> data2 = new HashMap<>();
        // ECONOMY is the one agenda that takes ten sub-headings, so its array needs at least ten
        // entries.
        data2.put(Eco_subHeading.get(0), false);
        data2.put(Eco_subHeading.get(1), false);
        data2.put(Eco_subHeading.get(2), false);
        data2.put(Eco_subHeading.get(3), false);
        data2.put(Eco_subHeading.get(4), false);
        data2.put(Eco_subHeading.get(5), false);
        data2.put(Eco_subHeading.get(6), false);
        data2.put(Eco_subHeading.get(7), false);
        data2.put(Eco_subHeading.get(8), false);
        data2.put(Eco_subHeading.get(9), false);
        S_subHeading = getArray(res.getStringArray(R.array.SECURITY));
        Map<String, Object> data3 = new HashMap<>();
        data3.put(S_subHeading.get(0), false);
        data3.put(S_subHeading.get(1), false);
        data3.put(S_subHeading.get(2), false);
        data3.put(S_subHeading.get(3), false);
        data3.put(S_subHeading.get(4), false);

        SS_subHeading = getArray(res.getStringArray(R.array.SOCIAL_SERVICES));
        Map<String, Object> data4 = new HashMap<>();
        data4.put(SS_subHeading.get(0), false);
        data4.put(SS_subHeading.get(1), false);
        data4.put(SS_subHeading.get(2), false);
        data4.put(SS_subHeading.get(3), false);
        data4.put(SS_subHeading.get(4), false);

        AW_subHeading = getArray(res.getStringArray(R.array.AGRICULTURE_AND_WATER));
        Map<String, Object> data5 = new HashMap<>();
        data5.put(AW_subHeading.get(0), false);
        data5.put(AW_subHeading.get(1), false);
        data5.put(AW_subHeading.get(2), false);
        data5.put(AW_subHeading.get(3), false);
        data5.put(AW_subHeading.get(4), false);

        Main_heading = getArray(res.getStringArray(R.array.main_heading));

        // The six add calls run at once and their callbacks can arrive in any order; each one
        // stores its new document id under its own key, so order does not matter.
        db.collection(Main_heading.get(0)).add(data)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        // The editor is shared by all six callbacks, and each apply saves what has
                        // been put so far; keys used are "Gov", "Fed", "Eco", "S" (index 3), "SS"
                        // (index 4) and "AW".
                        editor.putString("Gov", documentReference.getId());
                        editor.apply();
                        Toast.makeText(MainActivitys.this, "DocumentSnapshot added with ID: " + documentReference.getId(), Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(MainActivitys.this, "Error adding document" + e, Toast.LENGTH_SHORT).show();
                    }
                });

        db.collection(Main_heading.get(1)).add(data1)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        editor.putString("Fed", documentReference.getId());
                        editor.apply();
                        Toast.makeText(MainActivitys.this, "DocumentSnapshot added with ID: " + documentReference.getId(), Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(MainActivitys.this, "Error adding document" + e, Toast.LENGTH_SHORT).show();
                    }
                });

        db.collection(Main_heading.get(2)).add(data2)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        editor.putString("Eco", documentReference.getId());
                        editor.apply();
                        Toast.makeText(MainActivitys.this, "DocumentSnapshot added with ID: " + documentReference.getId(), Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(MainActivitys.this, "Error adding document" + e, Toast.LENGTH_SHORT).show();
                    }
                });

        db.collection(Main_heading.get(3)).add(data3)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        editor.putString("S", documentReference.getId());
                        editor.apply();
                        Toast.makeText(MainActivitys.this, "DocumentSnapshot added with ID: " + documentReference.getId(), Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(MainActivitys.this, "Error adding document" + e, Toast.LENGTH_SHORT).show();
                    }
                });

        db.collection(Main_heading.get(4)).add(data4)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        editor.putString("SS", documentReference.getId());
                        editor.apply();
                        Toast.makeText(MainActivitys.this, "DocumentSnapshot added with ID: " + documentReference.getId(), Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(MainActivitys.this, "Error adding document" + e, Toast.LENGTH_SHORT).show();
                    }
                });

        db.collection(Main_heading.get(5)).add(data5)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        editor.putString("AW", documentReference.getId());
                        editor.apply();
                        Toast.makeText(MainActivitys.this, "DocumentSnapshot added with ID: " + documentReference.getId(), Toast.LENGTH_SHORT).show();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        Toast.makeText(MainActivitys.this, "Error adding document" + e, Toast.LENGTH_SHORT).show();
                    }
                });
        editor.apply();
    }

    /**
     * Reads the fixed document `subheading` from the first main_heading collection and copies its
     * first five GOVERNANCE fields into Data and the "Live" preferences. If the task fails,
     * nothing is written and the error is shown.
     */
    public void getData() {
        // The catch covers only the synchronous part, such as sharedPref being null; the
        // completion callback runs later, outside this try.
        try {
            SharedPreferences.Editor editor = sharedPref.edit();
            Resources res = getResources();
            // Both arrays are reloaded on each call, so getData does not depend on setData having
            // run first.
            Main_heading = getArray(res.getStringArray(R.array.main_heading));
            Gov_subHeading = getArray(res.getStringArray(R.array.GOVERNANCE_headings));

            db.collection(Main_heading.get(0)).document(subheading).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot doc = task.getResult();
                                // Example: a stored value of 2 comes back as Long 2, so Data.Gov_1
                                // becomes 2 and "Gov_1" is saved as 2; a field missing from the
                                // document gives 0.
                                Data.Gov_1 = status(doc.get(Gov_subHeading.get(0)));
                                Data.Gov_2 = status(doc.get(Gov_subHeading.get(1)));
                                Data.Gov_3 = status(doc.get(Gov_subHeading.get(2)));
                                Data.Gov_4 = status(doc.get(Gov_subHeading.get(3)));
                                Data.Gov_5 = status(doc.get(Gov_subHeading.get(4)));
                                editor.putInt("Gov_1", Data.Gov_1);
                                editor.putInt("Gov_2", Data.Gov_2);
                                editor.putInt("Gov_3", Data.Gov_3);
                                editor.putInt("Gov_4", Data.Gov_4);
                                editor.putInt("Gov_5", Data.Gov_5);
                                // One apply saves all five values together after the static fields
                                // are set.
                                editor.apply();

                            } else {
                                Toast.makeText(MainActivitys.this, "Error : " + task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });


        } catch (NullPointerException ex) {

            Toast.makeText(this, "Error : " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** Firestore hands whole numbers back as Long; a missing field, or one that is no number, counts as 0. */
    private static Integer status(Object value) {
        // Example: Long 7 gives 7, Double 2.9 gives 2 because intValue truncates, and a String
        // gives 0.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean isOnline() {
        // Uses the Context constant through MainActivity; getActiveNetworkInfo returns null when
        // no network is active, which counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(MainActivity.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Copies into a mutable list; an empty resource array gives an empty list, and the get(0)
     * calls that follow would then throw.
     */
    private ArrayList<String> getArray(String[] array) {
        ArrayList<String> result = new ArrayList<>();
        result.addAll(Arrays.asList(array));
        return result;
    }

    @Override
    protected void onDestroy() {
        // sharedPref is only set when the activity did not open the news screen
        if (sharedPref != null) {
            // Removes every "Live" key, including the saved document ids and Gov values, so the
            // next launch starts with empty preferences.
            sharedPref.edit().clear().apply();
        }
        super.onDestroy();
    }
}
