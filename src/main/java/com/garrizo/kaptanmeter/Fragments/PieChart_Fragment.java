/*
 * Draws an upper half pie chart of six equal slices, and turns a tap on a slice into navigation.
 * The tapped slice index picks a section name, which is stored in Data.Name and also posted on the
 * default EventBus as a Fragement_Controls event with "Next". onAttach has to run first, because
 * onCreateView loads fonts through the activity it stores. onCreateView then styles the chart,
 * fills it through addDataSet, and registers the tap listener, which maps the highlighted x value
 * back to a slice with getindex.
 */
package com.garrizo.kaptanmeter.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.Data_Models.Fragement_Controls;
import com.garrizo.kaptanmeter.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PieChart_Fragment extends Fragment {

    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    PieChart pieChart;
    private static String TAG = "PieChartFragment";
    FragmentActivity fragmentActivity;
    View view;
    TextView thismonth;
    Dialog dialog;
    /**
     * Only taps on slice 2 or slice 3 set this; a tap on any other slice leaves the earlier value.
     */
    int SelectedIndex;
    TextView achieved,inprogress;
    /**
     * Slice sizes. Six equal values of 100 give each slice one sixth of the half circle, which is
     * 30 degrees and 16.67% in percent mode. This array must stay as long as xData, because
     * addDataSet indexes both in the same loop.
     */
    private float[] yData = {
            100, 100, 100, 100,
            100, 100};
    /**
     * Slice labels, paired with yData by position, so label "1" is slice 0, which a tap maps to
     * GOVERNANCE.
     */
    private String[] xData = {
            "1", "2", "3", "4",
            "5", "6"};

    public PieChart_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_pie_chart_, container, false);

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.exit_dialog);

        ImageView image = dialog.findViewById(R.id.image);


        ImageView btnNOExit = dialog.findViewById(R.id.btnNO_AlertDialog);

        pieChart = view.findViewById(R.id.chart);

        // fragmentActivity is set in onAttach, which the fragment lifecycle runs before
        // onCreateView. The font files must exist in the app's assets, or createFromAsset throws.
        mTfRegular = Typeface.createFromAsset(fragmentActivity.getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(fragmentActivity.getAssets(), "OpenSans-Light.ttf");

        // Percent mode turns each 100 into its share of the 600 total. Values are drawn at text
        // size 0 in addDataSet, so these shares never show.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setCenterTextTypeface(mTfLight);
        pieChart.setCenterText(generateCenterSpannableText());

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(30f);
        pieChart.setTransparentCircleRadius(30f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setMaxAngle(180f); // HALF CHART
        // Angles run clockwise from the right-hand side, so a start of 180 draws the 180 degree
        // arc from the left edge, over the top, to the right edge. With rotation off, the user
        // cannot spin the half.
        pieChart.setRotationAngle(180f);


        pieChart.setCenterTextOffset(0, -10);
        // Offsets are left, top, right, bottom. The large negative bottom lets the frame of the
        // unused lower half reach past the bottom edge of the view.
        pieChart.setExtraOffsets(-10,60,-5,-150);

        // Slices animate in along the Y axis over 1400 ms.
        pieChart.animateY(1400);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(-10f);
        // The text is fully transparent, and addDataSet also sets an EMPTY legend form, so the
        // legend takes space but shows nothing.
        l.setTextColor(Color.TRANSPARENT);
        l.setYOffset(10);

        // entry label styling
        pieChart.setDrawEntryLabels(!pieChart.isDrawEntryLabelsEnabled());

        pieChart.invalidate();
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(mTfRegular);
        pieChart.setEntryLabelTextSize(0f);

        // Must run before the loop below, which reads the PieData that addDataSet installs;
        // getData() is null until then.
        addDataSet();
        // Flips icon drawing for every data set; the chart holds just the one set made in
        // addDataSet.
        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawIcons(!set.isDrawIconsEnabled());

        pieChart.invalidate();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie chart the highlight's x is the entry index, so a tap on the third
                // slice gives 2.0f, which becomes 2 and selects ECONOMY. An index outside 0..5
                // matches no case, and nothing is posted.
                int index = getindex(h.getX());
                switch (index) {
                    case 0:
                        Data.Name = "GOVERNANCE";
                        EventBus.getDefault().post(new Fragement_Controls("GOVERNANCE","Next"));
                        break;
                    case 1:
                        Data.Name = "FEDERATION";
                        EventBus.getDefault().post(new Fragement_Controls("FEDERATION","Next"));
                        break;
                    case 2:
                        SelectedIndex = 2;
                        Data.Name = "ECONOMY";
                        EventBus.getDefault().post(new Fragement_Controls("ECONOMY","Next"));
                        break;
                    case 3:
                        SelectedIndex = 3;
                        Data.Name = "AGRICULTURE & WATER";
                        EventBus.getDefault().post(new Fragement_Controls("AGRICULTURE & WATER","Next"));
                        break;
                    case 4:
                        Data.Name = "SOCIAL SERVICES";
                        EventBus.getDefault().post(new Fragement_Controls("SOCIAL SERVICES","Next"));
                        break;
                    case 5:
                        Data.Name = "SECURITY";
                        EventBus.getDefault().post(new Fragement_Controls("SECURITY","Next"));
                        break;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        return view;
    }

    /**
     * The center text is empty, so the hole shows no label even though center text drawing is on.
     */
    private SpannableString generateCenterSpannableText() {
        return new SpannableString("");
    }

    /**
     * Builds one PieEntry for each yData value, labels it from xData, styles the set and replaces
     * the chart's data. It needs pieChart assigned and the fragment attached, because it reads
     * colors through getResources().
     */
    private void addDataSet() {
        Log.d(TAG, "addDataSet started");
        ArrayList<PieEntry> yEntrys = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();


        for (int i = 0; i < yData.length; i++) {
            PieEntry pieEntry = new PieEntry(yData[i]);
            pieEntry.setLabel(xData[i]);
            yEntrys.add(pieEntry);
        }

        PieDataSet pieDataSet = new PieDataSet(yEntrys, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setAutomaticallyDisableSliceSpacing(true);
        pieDataSet.setValueTextSize(0f);

        // Colors go to slices by position: slice 0 gets pichart_f and slice 5 gets pichart_a. The
        // library cycles through the list if entries outnumber colors.
        colors.add(getResources().getColor(R.color.pichart_f));
        colors.add(getResources().getColor(R.color.pichart_e));
        colors.add(getResources().getColor(R.color.pichart_d));
        colors.add(getResources().getColor(R.color.pichart_c));
        colors.add(getResources().getColor(R.color.pichart_b));
        colors.add(getResources().getColor(R.color.pichart_a));
        colors.add(Color.MAGENTA);

        pieDataSet.setColors(colors);

        Legend legend = pieChart.getLegend();
        // An EMPTY form drops the colored boxes from the legend entries.
        legend.setForm(Legend.LegendForm.EMPTY);
        legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART);

        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The cast truncates toward zero, so 3.0f gives 3 and any fractional x rounds down to the
     * slice before it.
     */
    private int getindex(float x){
        return (int)x;
    }

}
