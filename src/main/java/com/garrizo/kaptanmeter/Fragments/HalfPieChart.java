/*
 * Builds a progress dashboard that sorts 35 status fields, spread over six Firestore documents,
 * into completed, in-progress and pending groups, and shows the counts on five progress bars with
 * text labels. When a network is reported, onCreateView starts a chain of six reads, each one
 * started from the previous read's callback. The chain fills the shared lists and static Data
 * fields, tints the bars and saves the values to the "Live" SharedPreferences file, and its last
 * step runs setupView to compute the percent, the pending remainder and the day count. Without a
 * network, the bars and Data are rebuilt from those saved keys instead, and the lists stay empty.
 * Tapping the completed, in-progress or pending bar opens a screen that receives the matching
 * three parallel lists.
 */
package com.garrizo.kaptanmeter.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.Data_Models.Progress_Info;
import com.garrizo.kaptanmeter.HalfChartFeatures.Completed_points;
import com.garrizo.kaptanmeter.HalfChartFeatures.Inprogress_Points;
import com.garrizo.kaptanmeter.HalfChartFeatures.Pending_Points;
import com.garrizo.kaptanmeter.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be attached to a FragmentActivity before its view is built, since onCreateView reads
 * preferences through fragmentActivity. One instance keeps its lists, bars and editor for the
 * whole read chain, and each step's callback adds to the same objects in read order. The static
 * Data fields are shared beyond this instance: the chain or the offline restore rewrites them on
 * every view creation.
 */
public class HalfPieChart extends Fragment {

    /**
     * Loading overlay for the Firestore chain. readGovernance shows it, and setupView or
     * readFailed hide it again. The offline path never touches it, so offline it keeps the
     * visibility the layout gives it.
     */
    RelativeLayout rlProgress;

    /**
     * progressBar_totalcount counts completed fields and progressBar_Inprogress counts in-progress
     * fields, each raised by one per field as the reads run. progressBar_pending gets the
     * remainder and progressBar_arch the percent, and both are set only in setupView or
     * setofflineData. progressBar_dayscount shows the day count. The completed, in-progress and
     * pending bars also open detail screens when tapped.
     */
    ProgressBar progressBar_totalcount, progressBar_arch, progressBar_pending, progressBar_Inprogress, progressBar_dayscount;
    /**
     * Label views that onCreateView only sets to bold italic. No code in this class changes their
     * text; the numbers go to the *_text views on the next line.
     */
    TextView achieved, progresscounter, dayscounter, totalcounter, pending;
    /**
     * Number labels: totalcount_text, progress_text and pending_text show "n/35", achieved_text
     * shows a whole percent such as "34%", and dayscount_text shows "n/100".
     */
    TextView achieved_text, progress_text, pending_text, totalcount_text, dayscount_text;
    /**
     * Position of each field within its own section's sub-heading list, from 0 to 4, or 0 to 9 for
     * economy. index, Agenda and Completed are appended together, and so are index_Inprog with
     * Agenda_Inprog and InprogPoints, and index_Pending with Agenda_Pending and Pending. Each
     * triple therefore describes one field per position.
     */
    ArrayList<Integer> index, index_Inprog, index_Pending;
    /**
     * Firestore handle, set in onCreateView before setTotalcounter can start any read.
     */
    private FirebaseFirestore db;
    /**
     * Filled by getDate while the fragment object is being constructed, in the form "Current Date
     * :yyyy/MM/dd". getDaysCounted parses it later. getDate reads no instance field, which lets it
     * run from a field initializer before any other setup.
     */
    public String currentDate = getDate();
    /**
     * Host activity, stored in onAttach and set back to null in onDetach. onCreateView and the
     * three tap handlers use it as a Context, so they depend on the fragment being attached when
     * they run.
     */
    FragmentActivity fragmentActivity;
    /**
     * getDate split on '/': element 0 is "Current Date :yyyy", element 1 is the two-digit month
     * and element 2 is the day. setupView and setdaysForOffline read the year by splitting element
     * 0 again on ':'.
     */
    String[] dates;
    /**
     * The "Live" preferences file. The online steps stage their values in editor and apply them,
     * and setofflineData and setOfflineStaticData read the same keys back when no network is
     * reported.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * Field names loaded from string-array resources. Entry k is the key looked up in that
     * section's Firestore document, and it is also the text placed in Completed, InprogPoints or
     * Pending. setTotalcounter loads each list on every call, except Eco_subHeading, which it
     * loads only on the online path.
     */
    ArrayList<String> Gov_subHeading = null;
    ArrayList<String> Fed_subHeading = null;
    ArrayList<String> Eco_subHeading = null;
    ArrayList<String> AW_subHeading = null;
    ArrayList<String> SS_subHeading = null;
    ArrayList<String> S_subHeading = null;
    /**
     * Document ids, one per section. Entry k pairs with Headings entry k, which gives the
     * collection name, for k from 0 to 5, so both resource arrays need at least six entries.
     */
    ArrayList<String> DoucumentPath = null;
    /**
     * Completed holds field names whose status is 2, InprogPoints holds those with 1, and Pending
     * holds any other value. Agenda, Agenda_Inprog and Agenda_Pending hold the matching section
     * label. onCreateView replaces all six with new empty lists.
     */
    ArrayList<String> Completed = null;
    ArrayList<String> InprogPoints = null;
    ArrayList<String> Agenda = null;
    ArrayList<String> Agenda_Inprog = null;
    ArrayList<String> Agenda_Pending = null;
    ArrayList<String> Pending = null;


    public HalfPieChart() {
        // Required empty public constructor
    }

    /**
     * Collection names in read order, as the read methods index them: 0 governance, 1 federation,
     * 2 economy, 3 agriculture and water, 4 social services and 5 security.
     */
    ArrayList<String> Headings = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. container is used only to supply layout parameters.
        View view = inflater.inflate(R.layout.fragment_half_piechart, container,
                false);
        // Set before setTotalcounter, whose online path reads from it immediately.
        db = FirebaseFirestore.getInstance();

        // MODE_PRIVATE keeps the file to this app. fragmentActivity is already set here, because
        // the fragment lifecycle calls onAttach before onCreateView.
        sharedPref = fragmentActivity.getSharedPreferences("Live",Context.MODE_PRIVATE);
        editor =  sharedPref.edit();


        // New lists on every view creation, so a rebuilt view starts from empty groups instead of
        // adding to the last pass. They must exist before setTotalcounter, whose callbacks add to
        // them, and before Progress_Info is built from them.
        Completed = new ArrayList<>();
        InprogPoints = new ArrayList<>();
        Pending = new ArrayList<>();


        Agenda = new ArrayList<>();
        index = new ArrayList<>();

        Agenda_Inprog = new ArrayList<>();
        index_Inprog = new ArrayList<>();

        Agenda_Pending = new ArrayList<>();
        index_Pending = new ArrayList<>();

        // This date is taken when the view is built, while currentDate was taken when the fragment
        // was constructed.
        dates = getDate().split("/");
        // Views from the layout just inflated. Every id must exist in fragment_half_piechart, or
        // findViewById returns null and the later setText or setProgress call throws
        // NullPointerException.
        rlProgress = view.findViewById(R.id.rl_progress);
        dayscount_text = view.findViewById(R.id.text_dc);
        totalcounter = view.findViewById(R.id.total_counter);
        dayscounter = view.findViewById(R.id.dayscounter);
        pending = view.findViewById(R.id.pending);
        progresscounter = view.findViewById(R.id.progress);

        achieved = view.findViewById(R.id.achieved);
        achieved_text = view.findViewById(R.id.text_Ach);
        progressBar_arch = view.findViewById(R.id.pb_achieved);
        progressBar_totalcount = view.findViewById(R.id.pb_totalcount);

        progressBar_pending = view.findViewById(R.id.pb_pending);

        progressBar_dayscount = view.findViewById(R.id.pb_dayscount);

        progressBar_Inprogress = view.findViewById(R.id.pb_progress);


        totalcount_text = view.findViewById(R.id.text_TC);
        pending_text = view.findViewById(R.id.text_Pending);
        progress_text = view.findViewById(R.id.text_Progress);

        // A null typeface with a style makes TextView use the default typeface in that style, here
        // bold italic.
        totalcounter.setTypeface(null, Typeface.BOLD_ITALIC);
        dayscounter.setTypeface(null, Typeface.BOLD_ITALIC);
        achieved.setTypeface(null, Typeface.BOLD_ITALIC);
        pending.setTypeface(null, Typeface.BOLD_ITALIC);
        progresscounter.setTypeface(null, Typeface.BOLD_ITALIC);


        // Starts either the Firestore chain or the offline restore. It runs after the lists and
        // views above are ready, because both paths write into them. Online it returns before any
        // read completes, so the code below runs while the reads are still pending.
        setTotalcounter();


        // On tap, the completed groups go to Completed_points under three keys. The handler reads
        // the fields at the moment of the tap, so a tap before the chain ends passes only the
        // fields sorted so far.
        progressBar_totalcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragmentActivity,
                        Completed_points.class);
                intent.putStringArrayListExtra("Completed", Completed);
                intent.putStringArrayListExtra("Completed_Agenda", Agenda);
                intent.putIntegerArrayListExtra("Completed_Index", index);
                startActivity(intent);
            }
        });

        // Same pattern for in-progress fields, sent to Inprogress_Points. Offline these lists are
        // empty, because setofflineData restores counts only.
        progressBar_Inprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragmentActivity,
                        Inprogress_Points.class);
                intent.putStringArrayListExtra("Inprogress", InprogPoints);
                intent.putStringArrayListExtra("Inprogress_Agenda", Agenda_Inprog);
                intent.putIntegerArrayListExtra("Inprogress_Index", index_Inprog);
                startActivity(intent);
            }
        });

        // Same pattern for pending fields, sent to Pending_Points. The extras are put in a
        // different order here, which has no effect because each has its own key.
        progressBar_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragmentActivity,
                        Pending_Points.class);
                intent.putIntegerArrayListExtra("Pending_Index", index_Pending);
                intent.putStringArrayListExtra("Pending_Agenda", Agenda_Pending);
                intent.putStringArrayListExtra("Pending", Pending);
                startActivity(intent);
            }
        });


        // The nine lists are passed in the same groups as the three tap handlers use: completed,
        // then in-progress, then pending, each as names, section labels and positions.
        Progress_Info progress = new Progress_Info(Completed, Agenda, index, InprogPoints, Agenda_Inprog, index_Inprog,
                Pending, Agenda_Pending, index_Pending);
        // Posted sticky, so EventBus keeps this latest Progress_Info for subscribers that register
        // later. It is posted once per view creation, right after setTotalcounter. Online the
        // reads have only started at this point, so the lists are still empty when it is posted.
        EventBus.getDefault().postSticky(progress);


        return view;
    }

    /**
     * Loads the resource arrays that the read steps index into, then picks the online chain or the
     * offline restore. Its only caller is onCreateView.
     */
    private void setTotalcounter() {
        // Runs before any code below writes a Data field, so the reads and the offline restore
        // both start from what resetStaticData leaves.
        Data.resetStaticData();
        Resources res = getResources();
        // getArray gives a separate modifiable copy of each resource array. Only get is used on
        // these lists, and the order of the entries is the order the arrays declare them.
        Headings = getArray(res.getStringArray(R.array.main_heading));

        Fed_subHeading = getArray(res.getStringArray(R.array.FEDERATION));

        SS_subHeading = getArray(res.getStringArray(R.array.SOCIAL_SERVICES));

        S_subHeading = getArray(res.getStringArray(R.array.SECURITY));

        AW_subHeading = getArray(res.getStringArray(R.array.AGRICULTURE_AND_WATER));

        Gov_subHeading = getArray(res.getStringArray(R.array.GOVERNANCE_headings));

        // Must line up entry for entry with Headings, because each step reads the same index from
        // both.
        DoucumentPath = getArray(res.getStringArray(R.array.FirebaseDocumentPath));

        // isOnline also counts a connecting network as online. In that case the chain starts
        // anyway, and a read that then fails ends in readFailed, not in the offline restore.
        if(isOnline()) {

            // Loaded only here because readEconomy is its only user, and readEconomy is reached
            // only through this branch.
            Eco_subHeading = getArray(res.getStringArray(R.array.ECONOMY));
            // read from firebase

            readGovernance();
        }
        else {
            // Nothing is read from Firestore on this path. setofflineData rebuilds the bars and
            // Data from the keys saved by earlier online passes, with 0 for any key never written.
            setofflineData();
        }
    }

    /**
     * First step of the chain. Each step reads one document, sorts its fields, saves them, and
     * starts the next step from its own callback. The six reads therefore run strictly one after
     * another: governance, federation, economy, agriculture and water, social services, then
     * security.
     */
    private void readGovernance() {
        // The overlay is hidden in setupView once the last step completes, or in readFailed.
        rlProgress.setVisibility(View.VISIBLE);
        // get() returns a Task. addOnCompleteListener without an executor delivers the result on
        // the main thread, which is why the callback can update views directly.
        db.collection(Headings.get(0)).document(DoucumentPath.get(0))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // If the fragment is no longer added when the result arrives, the callback
                        // does nothing. No field is sorted, nothing is saved, the overlay is not
                        // hidden and the chain stops. The same check guards every later step.
                        if (isAdded()) {
                            // A failed read in this step ends the whole chain. readFederation and
                            // every later step are never started, and readFailed shows the error.
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();

                                if (document.exists()) {
                                    // A field that is present must read as a plain decimal integer.
                                    // Text such as "2.0" makes parseInt throw
                                    // NumberFormatException, which escapes the callback.
                                    Data.Gov_1 = status(document.get(Gov_subHeading.get(0)));
                                    // Staged only; nothing reaches the preferences file until
                                    // editor.apply below. Gov_1 to Gov_5 are staged only when the
                                    // document exists.
                                    editor.putInt("Gov_1", Data.Gov_1);
                                    if (Data.Gov_1 == 2) {
                                        // The section label and the position are appended together
                                        // with the name, so entry k of Agenda, index and Completed
                                        // describe the same field.
                                        Agenda.add("GOVERNANCE");
                                        index.add(0);
                                        Completed.add(Gov_subHeading.get(0));
                                        // List.remove(Object) drops the first equal name if
                                        // InprogPoints holds one, and otherwise changes nothing.
                                        // Within this pass, names reach InprogPoints only through
                                        // the status 1 branches.
                                        InprogPoints.remove(Gov_subHeading.get(0));
                                        Data.Gov_CP++;
                                        // Raises the completed bar by one per field, and
                                        // setProgress keeps the value within the bar's range.
                                        // After all six sections the bar holds the completed count
                                        // that setupView and the "/35" text read.
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        // Recolors the completed bar after each increment, so its
                                        // tint moves through the bands of setTotalcounterProgress
                                        // as the count grows.
                                        setTotalcounterProgress();
                                    }
                                    else if (Data.Gov_1 == 1) {
                                        // Status 1: the name, label and position are appended to
                                        // the in-progress group, Data.Gov_IP goes up, and the
                                        // in-progress bar goes up by one.
                                        InprogPoints.add(Gov_subHeading.get(0));
                                        Agenda_Inprog.add("GOVERNANCE");
                                        index_Inprog.add(0);
                                        Data.Gov_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        // Retints the in-progress bar to the band its new value
                                        // falls in.
                                        setProgressColors();
                                    }
                                    else {
                                        // Any other status changes only the pending lists. No
                                        // counter or bar goes up here; the pending bar is set
                                        // later from the remainder.
                                        Pending.add(Gov_subHeading.get(0));
                                        Agenda_Pending.add("GOVERNANCE");
                                        index_Pending.add(0);
                                    }

                                    // Each later field repeats the same split. Its position value
                                    // equals its index in Gov_subHeading, here 1.
                                    Data.Gov_2 = status(document.get(Gov_subHeading.get(1)));
                                    editor.putInt("Gov_2", Data.Gov_2);
                                    if (Data.Gov_2 == 2) {
                                        Agenda.add("GOVERNANCE");
                                        index.add(1);
                                        Completed.add(Gov_subHeading.get(1));
                                        InprogPoints.remove(Gov_subHeading.get(1));
                                        Data.Gov_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.Gov_2 == 1) {
                                        InprogPoints.add(Gov_subHeading.get(1));
                                        Agenda_Inprog.add("GOVERNANCE");
                                        index_Inprog.add(1);
                                        Data.Gov_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Gov_subHeading.get(1));
                                        Agenda_Pending.add("GOVERNANCE");
                                        index_Pending.add(1);
                                    }
                                    Data.Gov_3 = status(document.get(Gov_subHeading.get(2)));
                                    editor.putInt("Gov_3", Data.Gov_3);
                                    if (Data.Gov_3 == 2) {
                                        Agenda.add("GOVERNANCE");
                                        index.add(2);
                                        Completed.add(Gov_subHeading.get(2));
                                        InprogPoints.remove(Gov_subHeading.get(2));
                                        Data.Gov_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.Gov_3 == 1) {
                                        InprogPoints.add(Gov_subHeading.get(2));
                                        Agenda_Inprog.add("GOVERNANCE");
                                        index_Inprog.add(2);
                                        Data.Gov_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }
                                    else {
                                        Pending.add(Gov_subHeading.get(2));
                                        Agenda_Pending.add("GOVERNANCE");
                                        index_Pending.add(2);
                                    }
                                    Data.Gov_4 = status(document.get(Gov_subHeading.get(3)));
                                    editor.putInt("Gov_4", Data.Gov_4);
                                    if (Data.Gov_4 == 2) {
                                        Agenda.add("GOVERNANCE");
                                        index.add(3);
                                        Completed.add(Gov_subHeading.get(3));
                                        InprogPoints.remove(Gov_subHeading.get(3));
                                        Data.Gov_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.Gov_4 == 1) {
                                        InprogPoints.add(Gov_subHeading.get(3));
                                        Agenda_Inprog.add("GOVERNANCE");
                                        index_Inprog.add(3);
                                        Data.Gov_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Gov_subHeading.get(3));
                                        Agenda_Pending.add("GOVERNANCE");
                                        index_Pending.add(3);
                                    }
                                    Data.Gov_5 = status(document.get(Gov_subHeading.get(4)));
                                    editor.putInt("Gov_5", Data.Gov_5);
                                    if (Data.Gov_5 == 2) {
                                        Agenda.add("GOVERNANCE");
                                        index.add(4);
                                        Completed.add(Gov_subHeading.get(4));
                                        InprogPoints.remove(Gov_subHeading.get(4));
                                        Data.Gov_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.Gov_5 == 1) {
                                        InprogPoints.add(Gov_subHeading.get(4));
                                        Agenda_Inprog.add("GOVERNANCE");
                                        index_Inprog.add(4);
                                        Data.Gov_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Gov_subHeading.get(4));
                                        Agenda_Pending.add("GOVERNANCE");
                                        index_Pending.add(4);
                                    }

                                    // Tints the achieved bar by the value it holds now. Only
                                    // setupView and setofflineData set that bar, so during the
                                    // chain it is colored by whatever value it already has.
                                    setArchievedProgressColor();
                                }
                                // Gov_CP and Gov_IP are staged even when the document is missing.
                                // In that case they save the counts as they stand, unchanged by
                                // this step, while Gov_1 to Gov_5 keep the values saved before.
                                editor.putInt("Gov_CP", Data.Gov_CP);
                                editor.putInt("Gov_IP", Data.Gov_IP);
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so the next read does not wait on
                                // storage.
                                editor.apply();
                                // Federation is read only after governance succeeds. This keeps
                                // each section's fields appended to the lists in read order.
                                readFederation();
                            } else {
                                // The failure cause goes to readFailed, which hides the overlay
                                // and shows the message; no later step runs.
                                readFailed(task.getException());
                            }
                        }
                    }
                });
    }

    /**
     * Second step: the same sorting as governance, with the federation names and the "FEDERATION"
     * label. It stages its per-field keys after the exists check rather than inside it, and starts
     * readEconomy on success.
     */
    private void readFederation() {
        db.collection(Headings.get(1)).document(DoucumentPath.get(1))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (isAdded()) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();

                                // A missing document adds nothing to the lists or counters. The
                                // step still saves and moves on, because only a failed task stops
                                // the chain.
                                if (document.exists()) {
                                    Data.Fed_1 = status(document.get(Fed_subHeading.get(0)));
                                    if (Data.Fed_1== 2) {
                                        Agenda.add("FEDERATION");
                                        index.add(0);
                                        Completed.add(Fed_subHeading.get(0));
                                        InprogPoints.remove(Fed_subHeading.get(0));
                                        Data.FED_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.Fed_1 == 1){
                                        InprogPoints.add(Fed_subHeading.get(0));
                                        Agenda_Inprog.add("FEDERATION");
                                        index_Inprog.add(0);
                                        Data.FED_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }
                                    else {
                                        Pending.add(Fed_subHeading.get(0));
                                        Agenda_Pending.add("FEDERATION");
                                        index_Pending.add(0);
                                    }

                                    Data.Fed_2 = status(document.get(Fed_subHeading.get(1)));
                                    if (Data.Fed_2== 2) {
                                        Agenda.add("FEDERATION");
                                        index.add(1);
                                        Completed.add(Fed_subHeading.get(1));
                                        InprogPoints.remove(Fed_subHeading.get(1));
                                        Data.FED_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Fed_2 == 1){
                                        InprogPoints.add(Fed_subHeading.get(1));
                                        Agenda_Inprog.add("FEDERATION");
                                        index_Inprog.add(1);
                                        Data.FED_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Fed_subHeading.get(1));
                                        Agenda_Pending.add("FEDERATION");
                                        index_Pending.add(1);
                                    }

                                    Data.Fed_3 = status(document.get(Fed_subHeading.get(2)));
                                    if (Data.Fed_3== 2) {
                                        Agenda.add("FEDERATION");
                                        index.add(2);
                                        Completed.add(Fed_subHeading.get(2));
                                        InprogPoints.remove(Fed_subHeading.get(2));
                                        Data.FED_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.Fed_3 == 1){
                                        InprogPoints.add(Fed_subHeading.get(2));
                                        Agenda_Inprog.add("FEDERATION");
                                        index_Inprog.add(2);
                                        Data.FED_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Fed_subHeading.get(2));
                                        Agenda_Pending.add("FEDERATION");
                                        index_Pending.add(2);
                                    }

                                    Data.Fed_4 = status(document.get(Fed_subHeading.get(3)));
                                    if (Data.Fed_4== 2) {
                                        Agenda.add("FEDERATION");
                                        index.add(3);
                                        Completed.add(Fed_subHeading.get(3));
                                        InprogPoints.remove(Fed_subHeading.get(3));
                                        Data.FED_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.Fed_4 == 1){
                                        InprogPoints.add(Fed_subHeading.get(3));
                                        Agenda_Inprog.add("FEDERATION");
                                        index_Inprog.add(3);
                                        Data.FED_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Fed_subHeading.get(3));
                                        Agenda_Pending.add("FEDERATION");
                                        index_Pending.add(3);
                                    }

                                    Data.Fed_5 = status(document.get(Fed_subHeading.get(4)));
                                    if (Data.Fed_5== 2) {
                                        Agenda.add("FEDERATION");
                                        index.add(4);
                                        Completed.add(Fed_subHeading.get(4));
                                        InprogPoints.remove(Fed_subHeading.get(4));
                                        Data.FED_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.Fed_5 == 1){
                                        InprogPoints.add(Fed_subHeading.get(4));
                                        Agenda_Inprog.add("FEDERATION");
                                        index_Inprog.add(4);
                                        Data.FED_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Fed_subHeading.get(4));
                                        Agenda_Pending.add("FEDERATION");
                                        index_Pending.add(4);
                                    }
                                    setArchievedProgressColor();
                                }
                                // Staged outside the exists check, so a missing document saves the
                                // Fed_ values as they stand, unchanged by this step.
                                editor.putInt("FED_1", Data.Fed_1);
                                editor.putInt("FED_2", Data.Fed_2);
                                editor.putInt("FED_3", Data.Fed_3);
                                editor.putInt("FED_4", Data.Fed_4);
                                editor.putInt("FED_5", Data.Fed_5);

                                editor.putInt("FED_CP", Data.FED_CP);
                                editor.putInt("FED_IP", Data.FED_IP);
                                editor.apply();

                                // Economy is the third read and the only one with ten fields.
                                readEconomy();
                            } else {
                                readFailed(task.getException());
                            }
                        }
                    }
                });
    }

    /**
     * Third step: ten economy fields, so Eco_subHeading needs at least ten entries. get on a
     * shorter list throws IndexOutOfBoundsException inside the callback. Eco_subHeading is loaded
     * in setTotalcounter only on the online path, which is the only path that reaches this method.
     */
    private void readEconomy() {

        db.collection(Headings.get(2)).document(DoucumentPath.get(2))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (isAdded()) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();

                                if (document.exists()) {



                                    // Positions 0 to 9 go into the index lists, so the economy
                                    // section is the only one whose positions reach 9.
                                    Data.Eco_1 = status(document.get(Eco_subHeading.get(0)));
                                    if (Data.Eco_1 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(0);
                                        Completed.add(Eco_subHeading.get(0));
                                        InprogPoints.remove(Eco_subHeading.get(0));
                                        Data.ECO_CP++;

                                        // Same completed step as the other sections; all six
                                        // sections feed the one completed bar.
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Eco_1 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(0));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(0);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(0));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(0);
                                    }
                                    Data.Eco_2 = status(document.get(Eco_subHeading.get(1)));
                                    if (Data.Eco_2 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(1);
                                        Completed.add(Eco_subHeading.get(1));
                                        InprogPoints.remove(Eco_subHeading.get(1));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Eco_2 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(1));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(1);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(1));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(1);
                                    }

                                    Data.Eco_3 = status(document.get(Eco_subHeading.get(2)));
                                    if (Data.Eco_3 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(2);
                                        Completed.add(Eco_subHeading.get(2));
                                        InprogPoints.remove(Eco_subHeading.get(2));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Eco_3 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(2));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(2);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(2));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(2);
                                    }

                                    Data.Eco_4 = status(document.get(Eco_subHeading.get(3)));
                                    if (Data.Eco_4 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(3);
                                        Completed.add(Eco_subHeading.get(3));
                                        InprogPoints.remove(Eco_subHeading.get(3));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Eco_4 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(3));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(3);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(3));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(3);
                                    }

                                    Data.Eco_5 = status(document.get(Eco_subHeading.get(4)));
                                    if (Data.Eco_5 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(4);
                                        Completed.add(Eco_subHeading.get(4));
                                        InprogPoints.remove(Eco_subHeading.get(4));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Eco_5 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(4));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(4);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(4));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(4);
                                    }

                                    Data.Eco_6 = status(document.get(Eco_subHeading.get(5)));
                                    if (Data.Eco_6 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(5);
                                        Completed.add(Eco_subHeading.get(5));
                                        InprogPoints.remove(Eco_subHeading.get(5));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.Eco_6 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(5));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(5);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(5));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(5);
                                    }

                                    Data.Eco_7 = status(document.get(Eco_subHeading.get(6)));
                                    if (Data.Eco_7 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(6);
                                        Completed.add(Eco_subHeading.get(6));
                                        InprogPoints.remove(Eco_subHeading.get(6));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.Eco_7 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(6));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(6);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(6));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(6);
                                    }

                                    Data.Eco_8 = status(document.get(Eco_subHeading.get(7)));
                                    if (Data.Eco_8 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(7);
                                        Completed.add(Eco_subHeading.get(7));
                                        InprogPoints.remove(Eco_subHeading.get(7));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.Eco_8 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(7));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(7);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(7));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(7);
                                    }

                                    Data.Eco_9 = status(document.get(Eco_subHeading.get(8)));
                                    if (Data.Eco_9 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(8);
                                        Completed.add(Eco_subHeading.get(8));
                                        InprogPoints.remove(Eco_subHeading.get(8));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }else if(Data.Eco_9 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(8));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(8);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(Eco_subHeading.get(8));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(8);
                                    }

                                    Data.Eco_10 = status(document.get(Eco_subHeading.get(9)));
                                    if (Data.Eco_10 == 2) {
                                        Agenda.add("ECONOMY");
                                        index.add(9);
                                        Completed.add(Eco_subHeading.get(9));
                                        InprogPoints.remove(Eco_subHeading.get(9));
                                        Data.ECO_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    } else if (Data.Eco_10 == 1) {
                                        InprogPoints.add(Eco_subHeading.get(9));
                                        Agenda_Inprog.add("ECONOMY");
                                        index_Inprog.add(9);
                                        Data.ECO_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    } else {
                                        Pending.add(Eco_subHeading.get(9));
                                        Agenda_Pending.add("ECONOMY");
                                        index_Pending.add(9);
                                    }

                                    // Tinted once after all ten fields, as in the other sections.
                                    setArchievedProgressColor();
                                    // Twelve keys: ten field statuses plus the completed and
                                    // in-progress counts. setOfflineStaticData reads all twelve
                                    // back, and setofflineData adds "ECO_CP" into the offline
                                    // total.
                                    editor.putInt("ECO_1",Data.Eco_1);
                                    editor.putInt("ECO_2",Data.Eco_2);
                                    editor.putInt("ECO_3",Data.Eco_3);
                                    editor.putInt("ECO_4",Data.Eco_4);
                                    editor.putInt("ECO_5",Data.Eco_5);
                                    editor.putInt("ECO_6",Data.Eco_6);
                                    editor.putInt("ECO_7",Data.Eco_7);
                                    editor.putInt("ECO_8",Data.Eco_8);
                                    editor.putInt("ECO_9",Data.Eco_9);
                                    editor.putInt("ECO_10",Data.Eco_10);
                                    editor.putInt("ECO_CP",Data.ECO_CP);
                                    editor.putInt("ECO_IP",Data.ECO_IP);
                                    editor.apply();

                                }
                                // A missing economy document skips the ECO saves above. The other
                                // steps save even when their document is missing. Every step goes
                                // on to the next.
                                readAgricultureAndWater();
                            } else {
                                readFailed(task.getException());
                            }
                        }
                    }
                });
    }
    /**
     * Fourth step: five agriculture and water fields, labeled "AGRICULTURE & WATER" in the Agenda
     * lists. It stages its "AW_" keys after the exists check, then starts readSocialServices.
     */
    private void readAgricultureAndWater() {
        db.collection(Headings.get(3)).document(DoucumentPath.get(3))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (isAdded()) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();

                                if (document.exists()) {


                                    Data.AW_1 = status(document.get(AW_subHeading.get(0)));
                                    if (Data.AW_1 == 2) {
                                        Agenda.add("AGRICULTURE & WATER");
                                        index.add(0);
                                        Completed.add(AW_subHeading.get(0));
                                        InprogPoints.remove(AW_subHeading.get(0));
                                        Data.AW_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.AW_1 == 1) {
                                        InprogPoints.add(AW_subHeading.get(0));
                                        Agenda_Inprog.add("AGRICULTURE & WATER");
                                        index_Inprog.add(0);
                                        Data.AW_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(AW_subHeading.get(0));
                                        Agenda_Pending.add("AGRICULTURE & WATER");
                                        index_Pending.add(0);
                                    }

                                    Data.AW_2 = status(document.get(AW_subHeading.get(1)));
                                    if (Data.AW_2 == 2) {
                                        Agenda.add("AGRICULTURE & WATER");
                                        index.add(1);
                                        Completed.add(AW_subHeading.get(1));
                                        InprogPoints.remove(AW_subHeading.get(1));
                                        Data.AW_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();

                                    }

                                    else if(Data.AW_2 == 1) {
                                        InprogPoints.add(AW_subHeading.get(1));
                                        Agenda_Inprog.add("AGRICULTURE & WATER");
                                        index_Inprog.add(1);
                                        Data.AW_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(AW_subHeading.get(1));
                                        Agenda_Pending.add("AGRICULTURE & WATER");
                                        index_Pending.add(1);
                                    }

                                    Data.AW_3 = status(document.get(AW_subHeading.get(2)));
                                    if (Data.AW_3 == 2) {
                                        Agenda.add("AGRICULTURE & WATER");
                                        index.add(2);
                                        Completed.add(AW_subHeading.get(2));
                                        InprogPoints.remove(AW_subHeading.get(2));
                                        Data.AW_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.AW_3 == 1) {
                                        InprogPoints.add(AW_subHeading.get(2));
                                        Agenda_Inprog.add("AGRICULTURE & WATER");
                                        index_Inprog.add(2);
                                        Data.AW_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(AW_subHeading.get(2));
                                        Agenda_Pending.add("AGRICULTURE & WATER");
                                        index_Pending.add(2);
                                    }

                                    Data.AW_4 = status(document.get(AW_subHeading.get(3)));
                                    if (Data.AW_4 == 2) {
                                        Agenda.add("AGRICULTURE & WATER");
                                        index.add(3);
                                        Completed.add(AW_subHeading.get(3));
                                        InprogPoints.remove(AW_subHeading.get(3));
                                        Data.AW_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.AW_4 == 1) {
                                        InprogPoints.add(AW_subHeading.get(3));
                                        Agenda_Inprog.add("AGRICULTURE & WATER");
                                        index_Inprog.add(3);
                                        Data.AW_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(AW_subHeading.get(3));
                                        Agenda_Pending.add("AGRICULTURE & WATER");
                                        index_Pending.add(3);
                                    }

                                    Data.AW_5 = status(document.get(AW_subHeading.get(4)));
                                    if (Data.AW_5 == 2) {
                                        Agenda.add("AGRICULTURE & WATER");
                                        index.add(4);
                                        Completed.add(AW_subHeading.get(4));
                                        InprogPoints.remove(AW_subHeading.get(4));
                                        Data.AW_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.AW_5 == 1) {
                                        InprogPoints.add(AW_subHeading.get(4));
                                        Agenda_Inprog.add("AGRICULTURE & WATER");
                                        index_Inprog.add(4);
                                        Data.AW_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(AW_subHeading.get(4));
                                        Agenda_Pending.add("AGRICULTURE & WATER");
                                        index_Pending.add(4);
                                    }

                                    setArchievedProgressColor();
                                }
                                // AW_1 to AW_5 and the two counts are staged even when the
                                // document is missing, which saves the values as they stand,
                                // unchanged by this step.
                                editor.putInt("AW_1",Data.AW_1);
                                editor.putInt("AW_2",Data.AW_2);
                                editor.putInt("AW_3",Data.AW_3);
                                editor.putInt("AW_4",Data.AW_4);
                                editor.putInt("AW_5",Data.AW_5);
                                editor.putInt("AW_CP",Data.AW_CP);
                                editor.putInt("AW_IP",Data.AW_IP);
                                editor.apply();
                                readSocialServices();
                            } else {
                                readFailed(task.getException());
                            }
                        }

                    }
                });
    }
    /**
     * Fifth step: five social services fields, staged under the "SS_" keys, then readSecurity, the
     * last read.
     */
    private void readSocialServices() {
        db.collection(Headings.get(4)).document(DoucumentPath.get(4))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (isAdded()) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();

                                if (document.exists()) {

                                    Data.SS_1 = status(document.get(SS_subHeading.get(0)));
                                    if (Data.SS_1 == 2) {
                                        Agenda.add("SOCIAL SERVICES");
                                        index.add(0);
                                        Completed.add(SS_subHeading.get(0));
                                        InprogPoints.remove(SS_subHeading.get(0));
                                        Data.SS_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.SS_1 == 1) {
                                        InprogPoints.add(SS_subHeading.get(0));
                                        Agenda_Inprog.add("SOCIAL SERVICES");
                                        index_Inprog.add(0);
                                        Data.SS_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(SS_subHeading.get(0));
                                        Agenda_Pending.add("SOCIAL SERVICES");
                                        index_Pending.add(0);
                                    }


                                    Data.SS_2 = status(document.get(SS_subHeading.get(1)));
                                    if (Data.SS_2 == 2) {
                                        Agenda.add("SOCIAL SERVICES");
                                        index.add(1);
                                        Completed.add(SS_subHeading.get(1));
                                        InprogPoints.remove(SS_subHeading.get(1));
                                        Data.SS_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if(Data.SS_2 == 1) {
                                        InprogPoints.add(SS_subHeading.get(1));
                                        Agenda_Inprog.add("SOCIAL SERVICES");
                                        index_Inprog.add(1);
                                        // Adds one, the same as the ++ used in the other branches.
                                        Data.SS_IP = Data.SS_IP + 1;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(SS_subHeading.get(1));
                                        Agenda_Pending.add("SOCIAL SERVICES");
                                        index_Pending.add(1);
                                    }


                                    Data.SS_3 = status(document.get(SS_subHeading.get(2)));
                                    if (Data.SS_3 == 2) {
                                        Agenda.add("SOCIAL SERVICES");
                                        index.add(2);
                                        Completed.add(SS_subHeading.get(2));
                                        InprogPoints.remove(SS_subHeading.get(2));
                                        Data.SS_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.SS_3 == 1) {
                                        InprogPoints.add(SS_subHeading.get(2));
                                        Agenda_Inprog.add("SOCIAL SERVICES");
                                        index_Inprog.add(2);
                                        Data.SS_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(SS_subHeading.get(2));
                                        Agenda_Pending.add("SOCIAL SERVICES");
                                        index_Pending.add(2);
                                    }

                                    Data.SS_4 = status(document.get(SS_subHeading.get(3)));
                                    if (Data.SS_4 == 2) {
                                        Agenda.add("SOCIAL SERVICES");
                                        index.add(3);
                                        Completed.add(SS_subHeading.get(3));
                                        InprogPoints.remove(SS_subHeading.get(3));
                                        Data.SS_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.SS_4 == 1) {
                                        InprogPoints.add(SS_subHeading.get(3));
                                        Agenda_Inprog.add("SOCIAL SERVICES");
                                        index_Inprog.add(3);
                                        Data.SS_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(SS_subHeading.get(3));
                                        Agenda_Pending.add("SOCIAL SERVICES");
                                        index_Pending.add(3);
                                    }

                                    Data.SS_5 = status(document.get(SS_subHeading.get(4)));
                                    if (Data.SS_5 == 2) {
                                        Agenda.add("SOCIAL SERVICES");
                                        index.add(4);
                                        Completed.add(SS_subHeading.get(4));
                                        InprogPoints.remove(SS_subHeading.get(4));
                                        Data.SS_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if(Data.SS_5 == 1) {
                                        InprogPoints.add(SS_subHeading.get(4));
                                        Agenda_Inprog.add("SOCIAL SERVICES");
                                        index_Inprog.add(4);
                                        Data.SS_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(SS_subHeading.get(4));
                                        Agenda_Pending.add("SOCIAL SERVICES");
                                        index_Pending.add(4);
                                    }

                                    setArchievedProgressColor();
                                }
                                editor.putInt("SS_1",Data.SS_1);
                                editor.putInt("SS_2",Data.SS_2);
                                editor.putInt("SS_3",Data.SS_3);
                                editor.putInt("SS_4",Data.SS_4);
                                editor.putInt("SS_5",Data.SS_5);
                                editor.putInt("SS_CP",Data.SS_CP);
                                editor.putInt("SS_IP",Data.SS_IP);
                                // Applied before readSecurity starts, so these keys are stored
                                // even if the security read fails.
                                editor.apply();
                                readSecurity();
                            } else {
                                readFailed(task.getException());
                            }
                        }
                    }
                });
    }
    /**
     * Last step. Unlike the earlier steps, a failed read here shows no error. The counts from the
     * first five sections still reach setupView, which hides the overlay.
     */
    private void readSecurity() {
        db.collection(Headings.get(5)).document(DoucumentPath.get(5))
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (isAdded()) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();

                                // As in the other sections, a missing document leaves the lists
                                // and counters untouched.
                                if (document.exists()) {

                                    Data.S_1 = status(document.get(S_subHeading.get(0)));
                                    if (Data.S_1 == 2) {
                                        Agenda.add("SECURITY");
                                        index.add(0);
                                        Completed.add(S_subHeading.get(0));
                                        InprogPoints.remove(S_subHeading.get(0));
                                        Data.S_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.S_1 == 1) {
                                        InprogPoints.add(S_subHeading.get(0));
                                        Agenda_Inprog.add("SECURITY");
                                        index_Inprog.add(0);
                                        Data.S_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(S_subHeading.get(0));
                                        Agenda_Pending.add("SECURITY");
                                        index_Pending.add(0);
                                    }

                                    Data.S_2 = status(document.get(S_subHeading.get(1)));
                                    if (Data.S_2 == 2) {
                                        Agenda.add("SECURITY");
                                        index.add(1);
                                        Completed.add(S_subHeading.get(1));
                                        InprogPoints.remove(S_subHeading.get(1));
                                        Data.S_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }
                                    else if (Data.S_2 == 1) {
                                        InprogPoints.add(S_subHeading.get(1));
                                        Agenda_Inprog.add("SECURITY");
                                        index_Inprog.add(1);
                                        Data.S_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(S_subHeading.get(1));
                                        Agenda_Pending.add("SECURITY");
                                        index_Pending.add(1);
                                    }

                                    Data.S_3 = status(document.get(S_subHeading.get(2)));
                                    if (Data.S_3 == 2) {
                                        Agenda.add("SECURITY");
                                        index.add(2);
                                        Completed.add(S_subHeading.get(2));
                                        InprogPoints.remove(S_subHeading.get(2));
                                        Data.S_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.S_3 == 1) {
                                        InprogPoints.add(S_subHeading.get(2));
                                        Agenda_Inprog.add("SECURITY");
                                        index_Inprog.add(2);
                                        Data.S_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(S_subHeading.get(2));
                                        Agenda_Pending.add("SECURITY");
                                        index_Pending.add(2);
                                    }

                                    Data.S_4 = status(document.get(S_subHeading.get(3)));
                                    if (Data.S_4 == 2) {
                                        Agenda.add("SECURITY");
                                        index.add(3);
                                        Completed.add(S_subHeading.get(3));
                                        InprogPoints.remove(S_subHeading.get(3));
                                        Data.S_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.S_4 == 1) {
                                        InprogPoints.add(S_subHeading.get(3));
                                        Agenda_Inprog.add("SECURITY");
                                        index_Inprog.add(3);
                                        Data.S_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(S_subHeading.get(3));
                                        Agenda_Pending.add("SECURITY");
                                        index_Pending.add(3);
                                    }

                                    Data.S_5 = status(document.get(S_subHeading.get(4)));
                                    if (Data.S_5 == 2) {
                                        Agenda.add("SECURITY");
                                        index.add(4);
                                        Completed.add(S_subHeading.get(4));
                                        InprogPoints.remove(S_subHeading.get(4));
                                        Data.S_CP++;
                                        progressBar_totalcount.setProgress(progressBar_totalcount.getProgress() + 1);
                                        setTotalcounterProgress();
                                    }

                                    else if (Data.S_5 == 1) {
                                        InprogPoints.add(S_subHeading.get(4));
                                        Agenda_Inprog.add("SECURITY");
                                        index_Inprog.add(4);
                                        Data.S_IP++;
                                        progressBar_Inprogress.setProgress(progressBar_Inprogress.getProgress() + 1);
                                        setProgressColors();
                                    }else {
                                        Pending.add(S_subHeading.get(4));
                                        Agenda_Pending.add("SECURITY");
                                        index_Pending.add(4);
                                    }

                                    // Last in-chain tint of the achieved bar; setupView sets its
                                    // value right after this.
                                    setArchievedProgressColor();
                                }

                                // Saved only after a successful read, so a failed one keeps the
                                // security values saved before.
                                editor.putInt("S_1",Data.S_1);
                                editor.putInt("S_2",Data.S_2);
                                editor.putInt("S_3",Data.S_3);
                                editor.putInt("S_4",Data.S_4);
                                editor.putInt("S_5",Data.S_5);
                                editor.putInt("S_CP",Data.S_CP);
                                editor.putInt("S_IP",Data.S_IP);
                                editor.apply();
                            }
                            // The texts and setupView still run after a failed read, as long as
                            // the fragment is added.
                            // 35 is the number of status fields read across the six documents: 5 +
                            // 5 + 10 + 5 + 5 + 5. All the "/35" texts and the percent above depend
                            // on that total.
                            totalcount_text.setText(progressBar_totalcount.getProgress() + "/35");
                            // Only this step reaches setupView. If an earlier read fails, the
                            // "pb_*" keys are not rewritten.
                            setupView();

                        }

                    }
                });

    }

    /** A failed read ends the chain: the loading overlay goes and the error is shown. */
    private void readFailed(Exception e) {
        // Hiding the overlay here ends the loading state on failure, because setupView is not
        // reached after this.
        rlProgress.setVisibility(View.GONE);
        // getContext() is non-null here because every caller runs inside an isAdded() check. The
        // toast shows the exception's message after "Error : ".
        Toast.makeText(getContext(), "Error : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /** A field's status code; a missing field counts as 0, pending. */
    private static int status(Object value) {
        // toString lets both number and text fields parse. Firestore returns whole numbers as
        // Long, whose toString gives plain digits, so a stored 2 becomes 2; a text field "1"
        // becomes 1 the same way.
        return value == null ? 0 : Integer.parseInt(value.toString());
    }

    /**
     * Builds the summary after the last read: the day count, the achieved percent, the in-progress
     * and pending texts and the "pb_" keys, and then it hides the overlay. Its only caller is
     * readSecurity's callback, which checks isAdded first.
     */
    private void setupView(){
            //Setting dayscount progress: any year after 2018, or from August 2018 on
            if(Integer.parseInt(dates[0].split(":")[1])>2018 || Integer.parseInt(dates[1])>=8){
                // The count is measured from the fixed start date in getDaysCounted to the date in
                // currentDate.
                int days_counted = getDaysCounted();
                // setProgress clamps to the bar's range, while the text on the next line shows the
                // raw count. A count outside the bar's range therefore shows in full only in the
                // text.
                progressBar_dayscount.setProgress(days_counted);
                dayscount_text.setText( days_counted+ "/100");
                // Six color bands by day count: up to 20 redish, 21 to 33 pichart_e, 34 to 50
                // pichart_d, 51 to 64 pichart_c, 65 to 83 pichart_b, and 84 to 100 pichart_a. For
                // example, 25 days gives pichart_e. setProgressTintList needs API 21, so older
                // devices keep the layout's tint.
                if(progressBar_dayscount.getProgress()<=20) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.redish)));
                    }
                }else if(progressBar_dayscount.getProgress()>20 && progressBar_dayscount.getProgress()<=33){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
                    }
                }else if(progressBar_dayscount.getProgress()>33 && progressBar_dayscount.getProgress()<=50){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
                    }
                }else if(progressBar_dayscount.getProgress()>50 && progressBar_dayscount.getProgress()<=64){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
                    }
                }else if(progressBar_dayscount.getProgress()>64 && progressBar_dayscount.getProgress()<=83){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
                    }
                }else if(progressBar_dayscount.getProgress()>83 && progressBar_dayscount.getProgress()<=100){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
                    }
                }
            }
        // The completed count: one step for each status 2 field across the sections read.
        int total_points =  progressBar_totalcount.getProgress();
        // completed_points reads the in-progress bar, and inprogress below holds the same value.
        int completed_points = progressBar_Inprogress.getProgress();

        // Integer percent of the 35 fields, truncated. For example, 20 completed gives 2000 / 35 =
        // 57, which falls in the pichart_c band, and all 35 give 100. Multiplying before dividing
        // matters: dividing first would give 0 for any count below 35.
        int achievedpoints = (total_points* 100) / 35;
        // Stored for other readers of the file. The offline path here recomputes the percent from
        // the CP keys and does not read this key.
        editor.putInt("pb_achieved",achievedpoints);
        achieved_text.setText(String.valueOf(achievedpoints) + "%");
        progressBar_arch.setProgress(achievedpoints);


        // Pending is whatever is neither completed nor in progress. For example, 12 completed and
        // 5 in progress give 35 - 17 = 18, shown by the text and the pending bar below.
        int pending = 35 - (total_points + completed_points);
        int inprogress = completed_points;
        // Both texts are over 35, the same total the percent uses.
        progress_text.setText(inprogress + "/35");
        pending_text.setText(pending+ "/35");

        editor.putInt("pb_pendingremains",pending);
        // "pb_pending" stores the completed plus in-progress sum. "pb_pendingremains" stores the
        // remainder shown by the pending text and bar. The offline path reads only the latter.
        editor.putInt("pb_pending",(total_points + completed_points));
        // Sets the in-progress bar to the value just read from it.
        progressBar_Inprogress.setProgress(inprogress);
        // setofflineData reads this key back to fill the in-progress bar and its text.
        editor.putInt("pb_inprogress",progressBar_Inprogress.getProgress());
        // setPendingProgressColors below colors the bar by this remainder.
        progressBar_pending.setProgress(pending);
        // One apply for the four "pb_" keys staged above.
        editor.apply();

        // Recolors both bars after their final values are set.
        setProgressColors();
        setPendingProgressColors();
        // Hidden last, after every bar and text is set.
        rlProgress.setVisibility(View.GONE);
    }
    /**
     * Offline rebuild of the summary from saved keys. No list is filled, so the detail screens and
     * Progress_Info get empty lists; the counts, texts, colors, day count and Data fields are
     * restored.
     */
    private void setofflineData(){



        // Completed total from the six saved section counts, with 0 for any key never written.
        // Example: counts of 5, 3, 2, 4, 1 and 0 give 15.
        int total_points = sharedPref.getInt("Gov_CP",0) + sharedPref.getInt("FED_CP", 0)
                +sharedPref.getInt("SS_CP",0) + sharedPref.getInt("ECO_CP",0) +
                sharedPref.getInt("S_CP",0) + sharedPref.getInt("AW_CP", 0);


        progressBar_totalcount.setProgress(total_points);
        // Colored after the value is set, as the online steps do after each increment. With 15 the
        // bar falls in the 11 to 15 band, pichart_d.
        setTotalcounterProgress();
        totalcount_text.setText(progressBar_totalcount.getProgress() + "/35");

        // Same truncated percent as setupView: 15 gives 1500 / 35 = 42.
        int offline_completed_points = total_points * 100 / 35;
        achieved_text.setText(String.valueOf(offline_completed_points) + "%");
        progressBar_arch.setProgress(offline_completed_points);
        // With 42 the achieved bar falls in the 34 to 50 band, pichart_d.
        setArchievedProgressColor();

        // The in-progress count saved by the last setupView run, or 0 if no online pass has
        // reached it.
        int inprogress = sharedPref.getInt("pb_inprogress",0);
        progressBar_Inprogress.setProgress(inprogress);
        setProgressColors();
        progress_text.setText(inprogress + "/35");

        // The remainder saved by setupView, not recomputed from the total above. It comes from the
        // last pass that reached setupView, which need not be the pass that last saved the CP
        // keys.
        int offline_pending_text = sharedPref.getInt("pb_pendingremains",0);
        // The pending bar and text both show the saved remainder, as setupView does.
        progressBar_pending.setProgress(offline_pending_text);
        setPendingProgressColors();
        pending_text.setText(offline_pending_text+ "/35");

        // The day count does not depend on saved keys; it is recomputed from currentDate.
        setdaysForOffline();
        // This restores the per-field Data values from the keys the online steps wrote. The key
        // strings must match the ones in readGovernance to readSecurity exactly, including the
        // upper-case "FED_" and "ECO_".
        setOfflineStaticData();


    }
    /**
     * Copies each per-field status and section count from the preferences into Data, using the
     * keys the online steps save; any missing key gives 0. Other screens can then read the same
     * Data fields on both paths.
     */
    private void setOfflineStaticData(){
        Data.Gov_1 = sharedPref.getInt("Gov_1",0);
        Data.Gov_2 = sharedPref.getInt("Gov_2",0);
        Data.Gov_3 = sharedPref.getInt("Gov_3",0);
        Data.Gov_4 = sharedPref.getInt("Gov_4",0);
        Data.Gov_5 = sharedPref.getInt("Gov_5",0);
        Data.Gov_CP = sharedPref.getInt("Gov_CP",0);
        Data.Gov_IP = sharedPref.getInt("Gov_IP",0);

        Data.Fed_1 = sharedPref.getInt("FED_1",0);
        Data.Fed_2 = sharedPref.getInt("FED_2",0);
        Data.Fed_3 = sharedPref.getInt("FED_3",0);
        Data.Fed_4 = sharedPref.getInt("FED_4",0);
        Data.Fed_5 = sharedPref.getInt("FED_5",0);
        Data.FED_CP = sharedPref.getInt("FED_CP",0);
        Data.FED_IP = sharedPref.getInt("FED_IP",0);

        // Ten economy keys, matching the ten fields readEconomy reads.
        Data.Eco_1 = sharedPref.getInt("ECO_1",0);
        Data.Eco_2 = sharedPref.getInt("ECO_2",0);
        Data.Eco_3 = sharedPref.getInt("ECO_3",0);
        Data.Eco_4 = sharedPref.getInt("ECO_4",0);
        Data.Eco_5 = sharedPref.getInt("ECO_5",0);
        Data.Eco_6 = sharedPref.getInt("ECO_6",0);
        Data.Eco_7 = sharedPref.getInt("ECO_7",0);
        Data.Eco_8 = sharedPref.getInt("ECO_8",0);
        Data.Eco_9 = sharedPref.getInt("ECO_9",0);
        Data.Eco_10 = sharedPref.getInt("ECO_10",0);
        Data.ECO_CP = sharedPref.getInt("ECO_CP",0);
        Data.ECO_IP = sharedPref.getInt("ECO_IP",0);

        Data.AW_1 = sharedPref.getInt("AW_1",0);
        Data.AW_2 = sharedPref.getInt("AW_2",0);
        Data.AW_3 = sharedPref.getInt("AW_3",0);
        Data.AW_4 = sharedPref.getInt("AW_4",0);
        Data.AW_5 = sharedPref.getInt("AW_5",0);
        Data.AW_CP = sharedPref.getInt("AW_CP",0);
        Data.AW_IP = sharedPref.getInt("AW_IP",0);

        Data.SS_1 = sharedPref.getInt("SS_1",0);
        Data.SS_2 = sharedPref.getInt("SS_2",0);
        Data.SS_3 = sharedPref.getInt("SS_3",0);
        Data.SS_4 = sharedPref.getInt("SS_4",0);
        Data.SS_5 = sharedPref.getInt("SS_5",0);
        Data.SS_CP = sharedPref.getInt("SS_CP",0);
        Data.SS_IP = sharedPref.getInt("SS_IP",0);

        Data.S_1 = sharedPref.getInt("S_1",0);
        Data.S_2 = sharedPref.getInt("S_2",0);
        Data.S_3 = sharedPref.getInt("S_3",0);
        Data.S_4 = sharedPref.getInt("S_4",0);
        Data.S_5 = sharedPref.getInt("S_5",0);
        Data.S_CP = sharedPref.getInt("S_CP",0);
        Data.S_IP = sharedPref.getInt("S_IP",0);

    }
    /**
     * The same day-count display as the first half of setupView, for the offline path; it changes
     * nothing else.
     */
    private void setdaysForOffline(){
        //Setting dayscount progress
        if(Integer.parseInt(dates[0].split(":")[1])>2018 || Integer.parseInt(dates[1])>=8){
            int days_counted = getDaysCounted();
            progressBar_dayscount.setProgress(days_counted);
            dayscount_text.setText( days_counted+ "/100");
            if(progressBar_dayscount.getProgress()<=20) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.redish)));
                }
            }else if(progressBar_dayscount.getProgress()>20 && progressBar_dayscount.getProgress()<=33){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
                }
            }else if(progressBar_dayscount.getProgress()>33 && progressBar_dayscount.getProgress()<=50){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
                }
            }else if(progressBar_dayscount.getProgress()>50 && progressBar_dayscount.getProgress()<=64){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
                }
            }else if(progressBar_dayscount.getProgress()>64 && progressBar_dayscount.getProgress()<=83){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
                }
            }else if(progressBar_dayscount.getProgress()>83 && progressBar_dayscount.getProgress()<=100){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar_dayscount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
                }
            }
        }
    }
    /**
     * Tints the achieved percent bar with the same six bands as the day count: up to 20, 21 to 33,
     * 34 to 50, 51 to 64, 65 to 83, and 84 to 100. A value above 100 matches no band and keeps the
     * previous tint.
     */
    private void setArchievedProgressColor(){
        if(progressBar_arch.getProgress()<=20){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_arch.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.redish)));
            }
        }else if(progressBar_arch.getProgress()>20 && progressBar_arch.getProgress()<=33){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_arch.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(progressBar_arch.getProgress()>33 && progressBar_arch.getProgress()<=50){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_arch.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(progressBar_arch.getProgress()>50 && progressBar_arch.getProgress()<=64){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_arch.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
            }
        }else if(progressBar_arch.getProgress()>64 && progressBar_arch.getProgress()<=83){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_arch.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(progressBar_arch.getProgress()>83 && progressBar_arch.getProgress()<=100){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_arch.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }
    }
    /**
     * Tints the completed bar in bands of five up to 25, with a last band from 26 to 35: redish,
     * then pichart_e, d, c, b and a. A value above 35 matches no band and keeps the previous tint.
     */
    private void setTotalcounterProgress() {
        // Example: after the sixth completed field the bar holds 6 and turns pichart_e.
        if (progressBar_totalcount.getProgress()<=5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_totalcount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.redish)));
            }
        } else if(progressBar_totalcount.getProgress()>5 && progressBar_totalcount.getProgress()<=10){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_totalcount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(progressBar_totalcount.getProgress()>10 && progressBar_totalcount.getProgress()<=15){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_totalcount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(progressBar_totalcount.getProgress()>15 && progressBar_totalcount.getProgress()<=20){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_totalcount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
            }
        }else if(progressBar_totalcount.getProgress()>20 && progressBar_totalcount.getProgress()<=25){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_totalcount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(progressBar_totalcount.getProgress()>25 && progressBar_totalcount.getProgress()<=35){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_totalcount.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }
    }
    /**
     * The pending bar holds the pending remainder, and its color follows that count.
     */
    private void setPendingProgressColors(){
        // Same bands as the completed bar: up to 5 redish, through to 26 to 35 pichart_a. A large
        // remainder, meaning few fields are completed or in progress, therefore gets pichart_a.
        if(progressBar_pending.getProgress()<=5){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_pending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.redish)));
            }
        }else if(progressBar_pending.getProgress()>5 && progressBar_pending.getProgress()<=10){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_pending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(progressBar_pending.getProgress()>10 && progressBar_pending.getProgress()<=15){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_pending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(progressBar_pending.getProgress()>15 && progressBar_pending.getProgress()<=20){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_pending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
            }
        }else if(progressBar_pending.getProgress()>20 && progressBar_pending.getProgress()<=25){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_pending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(progressBar_pending.getProgress()>25 && progressBar_pending.getProgress()<=35){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_pending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }
    }
    /**
     * Tints the in-progress bar with the same six bands as setTotalcounterProgress. The online
     * steps call it after each status 1 field, and setupView and setofflineData call it once more
     * after setting the bar.
     */
    private void setProgressColors(){

        if (progressBar_Inprogress.getProgress()<=5) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_Inprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.redish)));
            }
        } else if(progressBar_Inprogress.getProgress()>5 && progressBar_Inprogress.getProgress()<=10){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_Inprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(progressBar_Inprogress.getProgress()>10 && progressBar_Inprogress.getProgress()<=15){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_Inprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(progressBar_Inprogress.getProgress()>15 && progressBar_Inprogress.getProgress()<=20){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_Inprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
            }
        }else if(progressBar_Inprogress.getProgress()>20 && progressBar_Inprogress.getProgress()<=25){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_Inprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(progressBar_Inprogress.getProgress()>25 && progressBar_Inprogress.getProgress()<=35){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar_Inprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }
    }

    @Override
    public void onAttach(Context mcontext){
        super.onAttach(mcontext);
        // The cast throws ClassCastException if the host is not a FragmentActivity, so this
        // fragment works only in such an activity.
        fragmentActivity = (FragmentActivity) mcontext;
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity. Once detached,
        // isAdded() is false, so a late Firestore callback skips its view code.
        fragmentActivity = null;
    }
    /**
     * Returns whole days from a fixed start date to the date in currentDate. Both Calendar objects
     * take their time of day from the clock when they are created, so mainly the date fields
     * differ.
     */
    private int getDaysCounted() {

        // currentDate has the form "Current Date :yyyy/MM/dd". Splitting on ':' leaves the date in
        // element 1, and splitting that on '/' gives year, month and day as strings. The prefix
        // must keep exactly one ':' and no '/' or these indexes shift. currentDate is filled when
        // the fragment object is constructed, not when the view is built. A fragment instance that
        // lives past midnight therefore counts from the day it was created.
        String[] finaldates = currentDate.split(":")[1].split("/");

        // Created first, so its clock reading is slightly earlier than today's.
        Calendar start = Calendar.getInstance();
        // Calendar.set takes a 0-based month, and today below is set from the printed month digits
        // in the same way, so the 8 here lines up with a printed month of 08.
        start.set(2018, 8, 17);
        long startMillis = start.getTimeInMillis();

        Calendar today = Calendar.getInstance();
        // today takes year, month and day as the digits printed by getDate. Calendar.set changes
        // only those three fields and keeps the current time of day. Because start was made the
        // same way a moment earlier, the hour, minute and second parts of the two instants almost
        // cancel in the subtraction below.
        today.set(Integer.parseInt(finaldates[0]), Integer.parseInt(finaldates[1]), Integer.parseInt(finaldates[2]));

        long todayMillis = today.getTimeInMillis();
        // Example: a printed date of 2018/08/27 sets today to month index 8, day 27. That is ten
        // days after start plus a few milliseconds, so the method returns 10.
        long longDifference = todayMillis - startMillis;

        // The cast happens after a long division by the milliseconds in a day, which truncates
        // toward zero. A gap of 1.9 days returns 1, and a gap of -0.5 days returns 0. A date
        // before start gives a negative count.
        return (int) (longDifference / DateUtils.DAY_IN_MILLIS);
    }
    /**
     * Arrays.asList gives a fixed-size view backed by the array; copying it into a new ArrayList
     * yields a separate list in the same order. An empty resource array gives an empty list, and
     * the get calls in the read steps would then throw.
     */
    private ArrayList<String> getArray(String[] arr){
        ArrayList<String> ar= new ArrayList<>();
        ar.addAll(Arrays.asList(arr));
        return ar;
    }
    private String getDate() {
        Calendar cal = Calendar.getInstance();
        // Zero-padded pattern in the default locale: month and day are written with two digits, as
        // in "2018/08/05", which keeps the split positions used by dates and getDaysCounted.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // Example result: "Current Date :2019/02/01". Split on '/', it gives "Current Date :2019",
        // "02" and "01".
        return "Current Date :"+sdf.format(cal.getTime());
    }
    /**
     * getContext() must be non-null here, so this is called only while attached. setTotalcounter
     * calls it from onCreateView.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // below treats that as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Connecting counts as online, so the read chain can start before the network is usable; a
        // read failure then goes to readFailed.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }



}
