/*
 * Shows, for one topic, how many of its stored items are completed, in progress or pending, using
 * four progress bars and four text labels. When the view is created, the topic name in Data.Name
 * first sets the bar maxima, which are ten for ECONOMY and five otherwise. getData then reads that
 * topic's per-item states and totals from the private preferences file "Live", steps the bars
 * through setProgress and setProgressColors, and writes the counts as text. The host activity
 * captured in onAttach must exist before onCreateView, because the preferences are opened through
 * it. Between onStart and onStop the fragment is registered with the default EventBus, and a
 * sticky Progress_Info event fills the item lists and makes three bars open detail screens.
 */
package com.garrizo.kaptanmeter.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.Data_Models.Progress_Info;
import com.garrizo.kaptanmeter.HalfChartFeatures.Completed_points;
import com.garrizo.kaptanmeter.HalfChartFeatures.Inprogress_Points;
import com.garrizo.kaptanmeter.HalfChartFeatures.Pending_Points;
import com.garrizo.kaptanmeter.R;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds view references and list state that are filled across lifecycle callbacks. Each call to
 * onCreateView builds new lists and finds new views, so nothing here outlives the view except the
 * attached activity.
 */
public class Fragment_Agendas extends Fragment {

    private FirebaseFirestore db;
    /**
     * pbAchieved and pbCounter both rise with completed items, pbinprogress rises with in-progress
     * items, and pbPending falls from its maximum. All four share the maximum set in
     * setProgressMaxValue, so one step is one item on every bar.
     */
    ProgressBar pbAchieved,pbCounter,pbPending,pbinprogress;
    /**
     * Labels for the achieved percentage and for the completed, in-progress and pending counts out
     * of the topic total. Only getData writes them.
     */
    TextView text_achieve,text_counter,text_pending,text_inprogress;
    ArrayList<String> subHeading = null;
    /**
     * Three parallel groups, one per status, each holding item texts and their agenda names.
     * onCreateView sets them to empty lists, and each Progress_Info event replaces them with the
     * event's lists, which the click listeners read at click time.
     */
    ArrayList<String> Completed=null,InprogPoints=null,Agenda=null,Agenda_Inprog=null,Agenda_Pending=null,Pending=null;
    /**
     * Index lists for the completed, in-progress and pending groups, handed to the detail screens
     * as integer list extras.
     */
    ArrayList<Integer> index,index_Inprog,index_Pending;

    /**
     * Opened in onCreateView on the private file "Live". getData reads every item state and every
     * total from it.
     */
    SharedPreferences sharedPref;
    /**
     * Host activity, set in onAttach and cleared in onDetach. It is used to open preferences, as
     * the Intent context in the click listeners, and in isOnline.
     */
    FragmentActivity fragmentActivity;
    /**
     * Empty public constructor, which the framework needs when it recreates the fragment.
     */
    public Fragment_Agendas() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment__agenda, container, false);

        db = FirebaseFirestore.getInstance();
        // Relies on onAttach having already run. If fragmentActivity is still null, this call
        // throws.
        sharedPref= fragmentActivity.getSharedPreferences("Live", Context.MODE_PRIVATE);
        // The lists start empty so that they are not null before any Progress_Info event arrives.
        Completed=new ArrayList<String>();
        InprogPoints=new ArrayList<String>();
        Pending=new ArrayList<String>();
        Agenda=new ArrayList<String>();
        index=new ArrayList<>();
        Agenda_Inprog=new ArrayList<>();
        index_Inprog=new ArrayList<>();
        Agenda_Pending=new ArrayList<>();
        index_Pending=new ArrayList<>();

        text_counter=rootView.findViewById(R.id.counter_points);
        text_achieve=rootView.findViewById(R.id.achieved_perct);
        text_pending=rootView.findViewById(R.id.pending_points);
        text_inprogress=rootView.findViewById(R.id.progress_point);
        pbAchieved=rootView.findViewById(R.id.pb_achieved);
        pbPending=rootView.findViewById(R.id.pb_pending);
        pbCounter=rootView.findViewById(R.id.pb_pointcounter);
        pbinprogress=rootView.findViewById(R.id.pb_inprogress);
       // The maxima must be set and the pending bar filled before getData steps the bars.
       // Otherwise the pending bar would start at zero, where each decrement is clamped, and the
       // other bars would be scaled to the default maximum.
       setProgressMaxValue(Data.Name);
        // Uses the same topic name as the line above, so the bar maxima and the number of item
        // keys read always agree.
        getData(Data.Name);
        return rootView;
    }

    /**
     * Gives every bar the topic's item count as its maximum: 10 for ECONOMY and 5 for every other
     * name, unknown names included.
     */
    private void setProgressMaxValue(String name) {
        int maxValue=5;
        // A switch on a String throws NullPointerException when name is null, so Data.Name must be
        // set before the view is created.
        switch (name) {
            case "GOVERNANCE":
                maxValue=5;
                break;
            case "ECONOMY":
                maxValue=10;
                break;
            case "FEDERATION":
                maxValue=5;
                break;
            case "AGRICULTURE & WATER":
                maxValue=5;
                break;
            case "SOCIAL SERVICES":
                maxValue=5;
                break;
            case "SECURITY":
                maxValue=5;
                break;
            default: maxValue=5;
        }
        // Setting the same maximum on all four bars keeps one step equal to one item on each of
        // them.
        pbinprogress.setMax(maxValue);
        pbAchieved.setMax(maxValue);
        pbCounter.setMax(maxValue);
        pbPending.setMax(maxValue);
        // The pending bar starts full and each completed or in-progress item takes one step off.
        pbPending.setProgress(maxValue);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        fragmentActivity=(FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment does not hold the activity after detaching. Any code that uses
        // fragmentActivity must therefore run while the fragment is attached.
        fragmentActivity=null;
        super.onDetach();
    }

    /**
     * Reads the topic's per-item states, which are stored under the topic prefix plus a number
     * starting at 1: five keys, or ten for ECONOMY. It steps the bars once per item. A value of 2
     * calls setProgress, a value of 1 calls setProgressColors, and any other value, including the
     * 0 returned for a missing key, changes nothing. The labels come from separate total keys
     * ending in _CP and _IP, not from the item values. A topic that matches no case leaves
     * everything as setProgressMaxValue left it.
     */
    private void getData(String topic) {

        switch (topic){
            case "GOVERNANCE":
                Integer Gov_1= sharedPref.getInt("Gov_1", 0);
                // Example: with Gov_1=2, Gov_2=1 and the other three at 0, the achieved and
                // counter bars end at 1, the in-progress bar ends at 1 and the pending bar ends at
                // 5-2=3.
                if (Gov_1==2){
                    setProgress();
                }else if(Gov_1==1){
                    setProgressColors();
                }
                Integer Gov_2= sharedPref.getInt("Gov_2", 0);
                if (Gov_2==2){
                    setProgress();
                }else if(Gov_2==1){
                    setProgressColors();
                }
                Integer Gov_3= sharedPref.getInt("Gov_3", 0);
                if (Gov_3==2){
                    setProgress();
                }else if(Gov_3==1){
                    setProgressColors();
                }
                Integer Gov_4= sharedPref.getInt("Gov_4", 0);
                if (Gov_4==2){
                    setProgress();
                }else if(Gov_4==1){
                    setProgressColors();
                }
                Integer Gov_5= sharedPref.getInt("Gov_5", 0);
                if (Gov_5==2){
                    setProgress();
                }else if(Gov_5==1){
                    setProgressColors();
                }

                //For CounterClock Circle
                int Gov_Complete = sharedPref.getInt("Gov_CP", 0);
                // The percentage is written only when at least one item is complete, so with zero
                // the label keeps the text it already had. Integer division truncates: 3 complete
                // out of 5 gives 300/5=60, shown as 60%.
                if(Gov_Complete>0) {
                    int progress = (Gov_Complete * 100) / 5;
                    text_achieve.setText(String.valueOf(progress) + "%");
                }

                text_counter.setText(String.valueOf(Gov_Complete) + "/5");
                int Gov_Inprogress = sharedPref.getInt("Gov_IP", 0);
                text_inprogress.setText(String.valueOf(Gov_Inprogress) + "/5");
                // Pending is what remains of the five after the complete and in-progress items: 3
                // complete and 1 in progress gives 5-(3+1)=1, shown as 1/5. The subtraction is not
                // clamped, so totals above five give a negative count.
                int Pending=5-(Gov_Complete+Gov_Inprogress);
                text_pending.setText(String.valueOf(Pending)+"/5");
                break;

            case "FEDERATION":
                // Follows the same pattern as GOVERNANCE, using the item keys FED_1 to FED_5 and
                // the totals FED_CP and FED_IP.
                Integer FED_1= sharedPref.getInt("FED_1", 0);
                if (FED_1==2){
                    setProgress();
                }else if(FED_1==1){
                    setProgressColors();
                }
                Integer FED_2= sharedPref.getInt("FED_2", 0);
                if (FED_2==2){
                    setProgress();
                }else if(FED_2==1){
                    setProgressColors();
                }
                Integer FED_3= sharedPref.getInt("FED_3", 0);
                if (FED_3==2){
                    setProgress();
                }else if(FED_3==1){
                    setProgressColors();
                }
                Integer FED_4= sharedPref.getInt("FED_4", 0);
                if (FED_4==2){
                    setProgress();
                }else if(FED_4==1){
                    setProgressColors();
                }
                Integer FED_5= sharedPref.getInt("FED_5", 0);
                if (FED_5==2){
                    setProgress();
                }else if(FED_5==1){
                    setProgressColors();
                }

                //For CounterClock Circle
                int FED_Complete = sharedPref.getInt("FED_CP", 0);
                if(FED_Complete>0) {
                    // For example, 2 of 5 complete gives 200/5=40, shown as 40%.
                    int progress = (FED_Complete * 100) / 5;
                    text_achieve.setText(String.valueOf(progress) + "%");
                }

                text_counter.setText(String.valueOf(FED_Complete)+"/5");
                int FED_Inprogress = sharedPref.getInt("FED_IP", 0);
                text_inprogress.setText(String.valueOf(FED_Inprogress)+"/5");
                int FED_Pending=5-(FED_Complete+FED_Inprogress);
                text_pending.setText(String.valueOf(FED_Pending)+"/5");
                break;

            case "ECONOMY":
                // ECONOMY has ten item keys, matching the maximum of 10 that setProgressMaxValue
                // sets for it.
                Integer ECO_1= sharedPref.getInt("ECO_1", 0);
                if (ECO_1==2){
                    setProgress();
                }else if(ECO_1==1){
                    setProgressColors();
                }

                Integer ECO_2= sharedPref.getInt("ECO_2", 0);
                if (ECO_2==2){
                    setProgress();
                }else if(ECO_2==1){
                    setProgressColors();
                }
                Integer ECO_3= sharedPref.getInt("ECO_3", 0);
                if (ECO_3==2){
                    setProgress();
                }else if(ECO_3==1){
                    setProgressColors();
                }
                Integer ECO_4= sharedPref.getInt("ECO_4", 0);
                if (ECO_4==2){
                    setProgress();
                }else if(ECO_4==1){
                    setProgressColors();
                }
                Integer ECO_5= sharedPref.getInt("ECO_5", 0);
                if (ECO_5==2){
                    setProgress();
                }else if(ECO_5==1){
                    setProgressColors();
                }
                Integer ECO_6= sharedPref.getInt("ECO_6", 0);
                if (ECO_6==2){
                    setProgress();
                }else if(ECO_6==1){
                    setProgressColors();
                }
                Integer ECO_7= sharedPref.getInt("ECO_7", 0);
                if (ECO_7==2){
                    setProgress();
                }else if(ECO_7==1){
                    setProgressColors();
                }
                Integer ECO_8= sharedPref.getInt("ECO_8", 0);
                if (ECO_8==2){
                    setProgress();
                }else if(ECO_8==1){
                    setProgressColors();
                }
                Integer ECO_9= sharedPref.getInt("ECO_9", 0);
                if (ECO_9==2){
                    setProgress();
                }else if(ECO_9==1){
                    setProgressColors();
                }
                Integer ECO_10= sharedPref.getInt("ECO_10", 0);
                if (ECO_10==2){
                    setProgress();
                }else if(ECO_10==1){
                    setProgressColors();
                }

                //For CounterClock Circle
                int ECO_Complete = sharedPref.getInt("ECO_CP", 0);
                if(ECO_Complete>0) {
                    // Divides by 10 rather than 5: 3 complete gives 300/10=30, shown as 30%, and 7
                    // complete gives 70%.
                    int progress = (ECO_Complete * 100) / 10;
                    text_achieve.setText(String.valueOf(progress) + "%");
                }

                text_counter.setText(String.valueOf(ECO_Complete)+"/10");
                int ECO_Inprogress = sharedPref.getInt("ECO_IP", 0);
                text_inprogress.setText(String.valueOf(ECO_Inprogress)+"/10");
                // For example, 4 complete and 2 in progress leaves 10-(4+2)=4 pending, shown as
                // 4/10.
                int ECO_Pending=10-(ECO_Complete+ECO_Inprogress);
                text_pending.setText(String.valueOf(ECO_Pending)+"/10");
                break;

            case "AGRICULTURE & WATER":
                // Follows the same five-item pattern under the AW_ prefix, with totals AW_CP and
                // AW_IP.
                Integer AW_1= sharedPref.getInt("AW_1", 0);
                if (AW_1==2){
                    setProgress();
                }else if(AW_1==1){
                    setProgressColors();
                }
                Integer AW_2= sharedPref.getInt("AW_2", 0);
                if (AW_2==2){
                    setProgress();
                }else if(AW_2==1){
                    setProgressColors();
                }
                Integer AW_3= sharedPref.getInt("AW_3", 0);
                if (AW_3==2){
                    setProgress();
                }else if(AW_3==1){
                    setProgressColors();
                }
                Integer AW_4= sharedPref.getInt("AW_4", 0);
                if (AW_4==2){
                    setProgress();
                }else if(AW_4==1){
                    setProgressColors();
                }
                Integer AW_5= sharedPref.getInt("AW_5", 0);
                if (AW_5==2){
                    setProgress();
                }else if(AW_5==1){
                    setProgressColors();
                }

                //For CounterClock Circle
                int AW_Complete = sharedPref.getInt("AW_CP", 0);
                if(AW_Complete>0) {
                    int progress = (AW_Complete * 100) / 5;
                    text_achieve.setText(String.valueOf(progress) + "%");
                }

                text_counter.setText(String.valueOf(AW_Complete)+"/5");
                int AW_Inprogress = sharedPref.getInt("AW_IP", 0);
                text_inprogress.setText(String.valueOf(AW_Inprogress)+"/5");
                int AW_pending=5-(AW_Complete+AW_Inprogress);
                text_pending.setText(String.valueOf(AW_pending)+"/5");
                break;

            case "SOCIAL SERVICES":
                // Follows the same five-item pattern under the SS_ prefix, with totals SS_CP and
                // SS_IP.
                Integer SS_1= sharedPref.getInt("SS_1", 0);
                if (SS_1==2){
                    setProgress();
                }else if(SS_1==1){
                    setProgressColors();
                }
                Integer SS_2= sharedPref.getInt("SS_2", 0);
                if (SS_2==2){
                    setProgress();
                }else if(SS_2==1){
                    setProgressColors();
                }
                Integer SS_3= sharedPref.getInt("SS_3", 0);
                if (SS_3==2){
                    setProgress();
                }else if(SS_3==1){
                    setProgressColors();
                }
                Integer SS_4= sharedPref.getInt("SS_4", 0);
                if (SS_4==2){
                    setProgress();
                }else if(SS_4==1){
                    setProgressColors();
                }
                Integer SS_5= sharedPref.getInt("SS_5", 0);
                if (SS_5==2){
                    setProgress();
                }else if(SS_5==1){
                    setProgressColors();
                }

                //For CounterClock Circle
                int SS_Complete = sharedPref.getInt("SS_CP", 0);
                if(SS_Complete>0) {
                    int progress = (SS_Complete * 100) / 5;
                    text_achieve.setText(String.valueOf(progress) + "%");
                }

                text_counter.setText(String.valueOf(SS_Complete)+"/5");
                int SS_Inprogress = sharedPref.getInt("SS_IP", 0);
                text_inprogress.setText(String.valueOf(SS_Inprogress)+"/5");
                int SS_pending=5-(SS_Complete+SS_Inprogress);
                text_pending.setText(String.valueOf(SS_pending)+"/5");
                break;

            case "SECURITY":
                // Follows the same five-item pattern under the S_ prefix, with totals S_CP and
                // S_IP.
                Integer S_1= sharedPref.getInt("S_1", 0);
                if (S_1==2){
                    setProgress();
                }else if(S_1==1){
                    setProgressColors();
                }
                Integer S_2= sharedPref.getInt("S_2", 0);
                if (S_2==2){
                    setProgress();
                }else if(S_2==1){
                    setProgressColors();
                }
                Integer S_3= sharedPref.getInt("S_3", 0);
                if (S_3==2){
                    setProgress();
                }else if(S_3==1){
                    setProgressColors();
                }
                Integer S_4= sharedPref.getInt("S_4", 0);
                if (S_4==2){
                    setProgress();
                }else if(S_4==1){
                    setProgressColors();
                }
                Integer S_5= sharedPref.getInt("S_5", 0);
                if (S_5==2){
                    setProgress();
                }else if(S_5==1){
                    setProgressColors();
                }

                //For CounterClock Circle
                int S_Complete = sharedPref.getInt("S_CP", 0);
                if(S_Complete>0) {
                    int progress = (S_Complete * 100) / 5;
                    text_achieve.setText(String.valueOf(progress) + "%");
                }

                text_counter.setText(String.valueOf(S_Complete)+"/5");
                int S_Inprogress = sharedPref.getInt("S_IP", 0);
                text_inprogress.setText(String.valueOf(S_Inprogress)+"/5");
                int S_pending=5-(S_Complete+S_Inprogress);
                text_pending.setText(String.valueOf(S_pending)+"/5");
                break;
        }

    }
/*As the progress bar with initial value of 0 coverts to 1 therefore give a condition of <=.....and as the value is greater then 1 then give condition of >....*/
    private void setProgressColors() {
        // Called once per in-progress item. It advances the in-progress bar by one step and takes
        // one off the pending bar, so the pending bar ends up counting the items stored as neither
        // 1 nor 2.
        pbinprogress.setProgress(pbinprogress.getProgress() + 1);

        // ProgressBar clamps progress to the range from 0 to its maximum, so a decrement at 0
        // leaves the bar at 0.
        pbPending.setProgress(pbPending.getProgress() - 1);

        // The tint follows the raw step count, not a percentage: 1 is red, then pichart_e,
        // pichart_d, pichart_b and pichart_a up to 5. Counts from 6 to 10, possible only for
        // ECONOMY, match no branch and keep the tint set at 5.
        if(pbinprogress.getProgress()==1){
            // Tint lists exist only from API 21. On older versions the bar keeps its default
            // color.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbinprogress.setProgressTintList(ColorStateList.valueOf(Color.RED));
            }
        }else if(pbinprogress.getProgress()==2){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbinprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(pbinprogress.getProgress()==3){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbinprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(pbinprogress.getProgress()==4){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbinprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(pbinprogress.getProgress()==5){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbinprogress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }

        // Applies the same ladder to the pending bar. At 0 no branch matches, so the previous tint
        // stays.
        if(pbPending.getProgress()==1){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(Color.RED));
            }
        }else if(pbPending.getProgress()==2){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(pbPending.getProgress()==3){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(pbPending.getProgress()==4){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(pbPending.getProgress()==5){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }
    }


    /**
     * Called once per completed item. It advances the achieved and counter bars by one step each
     * and takes one off the pending bar, then picks each tint from the new value.
     */
    private void setProgress() {
        // Each increment reads the current value, so the achieved and counter bars accumulate over
        // every call that getData makes for the topic.
        pbAchieved.setProgress(pbAchieved.getProgress() + 1);

        pbCounter.setProgress(pbCounter.getProgress() + 1);

        pbPending.setProgress(pbPending.getProgress() - 1);

        // The bands are percentages of the bar's maximum.
        int achieved = pbAchieved.getProgress() * 100 / pbAchieved.getMax();
        // With a maximum of 5, steps 1 to 5 give 20, 40, 60, 80 and 100, which map to red,
        // pichart_d, pichart_c, pichart_b and pichart_a. The pichart_e band, above 20 and up to
        // 33, is reached only with a maximum of 10, where 3 steps give 30. With a maximum of 10, 1
        // or 2 steps give 10 or 20 and stay red.
        if(achieved <= 20) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbAchieved.setProgressTintList(ColorStateList.valueOf(Color.RED));
            }
        }else if(achieved > 20 && achieved <=33) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbAchieved.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(achieved > 33 && achieved <=50) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbAchieved.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(achieved > 50 && achieved <=64) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbAchieved.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_c)));
            }
        }else if(achieved > 64 && achieved <=83) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbAchieved.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(achieved > 83 && achieved <=100) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbAchieved.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }

        // The counter bar uses the step-count ladder instead of percentages. With a maximum of 10
        // it changes tint only for counts up to 5.
        if(pbCounter.getProgress()==1){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbCounter.setProgressTintList(ColorStateList.valueOf(Color.RED));
            }
        }else if(pbCounter.getProgress()==2){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbCounter.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(pbCounter.getProgress()==3){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbCounter.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(pbCounter.getProgress()==4){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbCounter.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(pbCounter.getProgress()==5){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbCounter.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }

        // The pending tint follows its remaining count. It is repeated here as in
        // setProgressColors because either method can be the last one to lower the pending bar.
        if(pbPending.getProgress()==1){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(Color.RED));
            }
        }else if(pbPending.getProgress()==2){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_e)));
            }
        }else if(pbPending.getProgress()==3){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_d)));
            }
        }else if(pbPending.getProgress()==4){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_b)));
            }
        }else if(pbPending.getProgress()==5){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pbPending.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.pichart_a)));
            }
        }
    }

    /**
     * Sticky, on the main thread: the most recent posted Progress_Info is delivered as soon as
     * onStart registers, and the handler may touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Progress_Info event) {
        // Stores the event's lists in the fields that the click listeners read. Each new event
        // replaces all nine fields together, which keeps the three groups consistent.
        Completed=event.getCompleted();
        Agenda=event.getAgenda();
        index=event.getIndex();
        InprogPoints=event.getInprogress();
        Agenda_Inprog=event.getAgenda_Inprog();
        index_Inprog=event.getIndex_Inprog();
        Pending=event.getPending();
        Agenda_Pending=event.getAgenda_Pending();
        index_Pending=event.getIndex_Pending();

        // The listeners exist only after an event arrives, so tapping the bars before then does
        // nothing. A later event replaces them. Each listener reads the fields at click time, and
        // it needs the fragment attached to start an activity.
        pbCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(fragmentActivity, Completed_points.class);
                // The Completed_points screen receives the completed texts, their agendas and
                // their indexes under these three keys.
                intent.putStringArrayListExtra("Completed",Completed);
                intent.putStringArrayListExtra("Completed_Agenda",Agenda);
                intent.putIntegerArrayListExtra("Completed_Index",index);
                startActivity(intent);
            }
        });
        pbinprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(fragmentActivity, Inprogress_Points.class);
                // The Inprogress_Points screen receives the in-progress texts, agendas and indexes
                // under keys with the Inprogress prefix.
                intent.putStringArrayListExtra("Inprogress",InprogPoints);
                intent.putStringArrayListExtra("Inprogress_Agenda",Agenda_Inprog);
                intent.putIntegerArrayListExtra("Inprogress_Index",index_Inprog);
                startActivity(intent);
            }
        });
        pbPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(fragmentActivity, Pending_Points.class);
                // The Pending_Points screen receives the pending indexes, agendas and texts under
                // keys with the Pending prefix.
                intent.putIntegerArrayListExtra("Pending_Index",index_Pending);
                intent.putStringArrayListExtra("Pending_Agenda",Agenda_Pending);
                intent.putStringArrayListExtra("Pending",Pending);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart, after onCreateView has built the views, lets the sticky event's
        // handler use the bars. Registering a second time without unregistering makes EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so no events are handled while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    public boolean isOnline() {
        // getContext() returns null once the fragment is detached, so this must be called while
        // attached. CONNECTIVITY_SERVICE is a static constant reached through the field's type.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(this.fragmentActivity.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the method returns false. A
        // connection that is still being set up counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new mutable list holding the array's elements in order. A null array makes
     * Arrays.asList throw.
     */
    private ArrayList<String> getArray(String[] values) {
        ArrayList<String> List = new ArrayList<>();
        List.addAll(Arrays.asList(values));
        return List;
    }

}
