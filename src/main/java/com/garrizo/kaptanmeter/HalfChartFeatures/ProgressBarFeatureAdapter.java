/*
 * Feeds a RecyclerView with numbered agenda headings, tints each row's bar by the adapter's DataOf
 * status, and opens PointsDetail for a row when it is tapped. The constructor takes three lists
 * that are read at the same position: headings for display, and agenda names and point indexes for
 * the tap. On a tap, the row's agenda name picks a pair of string-array resources, and the point
 * index picks one heading and one intro from them; both go into the intent as extras. When extra2
 * is null, the status is also saved to SharedPreferences as a color name before the activity
 * starts.
 */
package com.garrizo.kaptanmeter.HalfChartFeatures;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.PointsDetail;
import com.garrizo.kaptanmeter.R;

import java.util.ArrayList;

public class ProgressBarFeatureAdapter extends RecyclerView.Adapter<ProgressBarFeatureAdapter.MyViewHolder> {

    LayoutInflater inflator;
    ArrayList<String> data;
    /**
     * Agenda names and point indexes run parallel to the heading list: a tap on row n reads entry
     * n of each, so both must hold at least as many entries as there are headings.
     */
    ArrayList<String> Points_Agenda;
    ArrayList<Integer> Point_Index;
    /**
     * Agenda name of the most recently tapped row, overwritten on every click before it is
     * matched.
     */
    String extra;
    /**
     * Picks which set of string arrays a tap uses: non-null takes the if-chain, null takes the
     * switch. No code in this class assigns it.
     */
    String extra2;
    /**
     * Written by setColor on each tap that goes through the switch.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    Context context;
    /**
     * Bar view of the holder created last; each call to onCreateViewHolder overwrites it.
     */
    View view;
    /**
     * Status key of "Completed", "Inprogress" or anything else; it drives both the bar tint and
     * the stored color name. It must not be null, because equals is called on it.
     */
    String DataOf;

    /**
     * Stores the given lists themselves rather than copies; getItemCount follows the size of
     * heading.
     */
    public ProgressBarFeatureAdapter(Context context, ArrayList<String> heading, String data_of, ArrayList<String> Points_Agenda, ArrayList<Integer> Point_Indexs) {
        this.context = context;
        this.data = heading;
        this.Point_Index = Point_Indexs;
        this.Points_Agenda = Points_Agenda;
        inflator = LayoutInflater.from(context);
        this.DataOf = data_of;
    }

    /**
     * Inflates one row and tints its pointsbar from DataOf. DataOf is fixed per adapter, so every
     * row gets the same tint, and onBindViewHolder leaves the color alone. For example,
     * "Inprogress" gives pichart_e, while "Pending" or any other unmatched value falls through to
     * redish.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflator.inflate(R.layout.agendas_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view, context, data);
        this.view = view.findViewById(R.id.pointsbar);
        if (DataOf.equals("Completed")) {
            this.view.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
        }else if (DataOf.equals("Inprogress")){
            this.view.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
        }else {
            this.view.setBackgroundColor(context.getResources().getColor(R.color.redish));
        }
        return holder;
    }

    /**
     * Fills a recycled row with its heading and a one-based number. Any exception, such as a
     * position past the end of the list, is shown as a toast instead of being thrown.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            holder.agenda_title.setText(data.get(position));
            // The expression is evaluated left to right, so the addition happens before the
            // concatenation: position 2 shows "3", not "21".
            holder.txt_num.setText(position + 1 + "");
        } catch (Exception e) {
            Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public int getItemCount() {
        // Only the heading list sets the row count; the parallel lists are never checked against
        // it.
        return data.size();
    }

    /**
     * The class is not static, so onClick can read the adapter's lists, extra, extra2 and DataOf
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Context context;
        ArrayList<String> data;
        TextView agenda_title;
        TextView txt_num;

        /**
         * Registers the holder as the click listener for the whole row and caches the two text
         * views. If this fails, the user sees a toast and the text views may stay null.
         */
        public MyViewHolder(View itemView, Context context, ArrayList<String> heading) {
            super(itemView);
            this.data = heading;
            this.context = context;
            try {
                itemView.setOnClickListener(this);
                agenda_title = itemView.findViewById(R.id.tv_heading);
                txt_num = itemView.findViewById(R.id.tv_agenda_num);
            } catch (Exception e) {
                Toast.makeText(context, "Server Error. Again open app. Thanks!!!", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Reads the row's agenda name and point index at the current adapter position, then builds
         * a PointsDetail intent. Each matching branch sets Data.PointIndex, loads a heading array
         * and an intro array, adds SUB1 (heading), Hed (intro) and ag (agenda name), sets
         * CLEAR_TOP and starts the activity. An agenda name that no branch matches starts nothing.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, PointsDetail.class);
            int getposition = getAdapterPosition();
            extra = Points_Agenda.get(getposition);
            // Maps the row to an entry in the resource arrays: if row 2 holds 7, the eighth
            // heading and intro are sent.
            int pointindex = Point_Index.get(getposition);

            // The branch depends only on extra2, and only the second branch calls setColor.
            if (extra2 != null) {
                if (extra == "GOVERNANCE") {

                    Data.PointIndex = pointindex;
                    String[] SubAgenda = context.getResources().getStringArray(R.array.urduheading1subheading);
                    String[] Intro = context.getResources().getStringArray(R.array.subheadingurduintroo);

                    // Heading and intro are taken at the same index, so the two arrays must line
                    // up entry for entry and hold more than pointindex entries.
                    intent.putExtra("SUB1", SubAgenda[pointindex]);
                    intent.putExtra("Hed", Intro[pointindex]);
                    intent.putExtra("ag", extra);
                    // If PointsDetail is already in the task, the activities above it are closed
                    // instead of another copy being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (extra == "SECURITY") {
                    Data.PointIndex = pointindex;
                    String[] SubAgenda = context.getResources().getStringArray(R.array.urdusuheadind6);
                    String[] Intro = context.getResources().getStringArray(R.array.urdusuheadind6intro);

                    intent.putExtra("SUB1", SubAgenda[pointindex]);
                    intent.putExtra("Hed", Intro[pointindex]);
                    intent.putExtra("ag", extra);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                } else if (extra == "AGRICULTURE & WATER") {
                    Data.PointIndex = pointindex;
                    String[] SubAgenda = context.getResources().getStringArray(R.array.urdusuheadind4);
                    String[] Intro = context.getResources().getStringArray(R.array.urdusuheadind4introo);

                    intent.putExtra("SUB1", SubAgenda[pointindex]);
                    intent.putExtra("Hed", Intro[pointindex]);
                    intent.putExtra("ag", extra);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                } else if (extra == "ECONOMY") {
                    Data.PointIndex = pointindex;
                    String[] SubAgenda = context.getResources().getStringArray(R.array.urdusuheadind3);
                    String[] Intro = context.getResources().getStringArray(R.array.urdusuheadind3intro);

                    intent.putExtra("SUB1", SubAgenda[pointindex]);
                    intent.putExtra("Hed", Intro[pointindex]);
                    intent.putExtra("ag", extra);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                } else if (extra == "SOCIAL SERVICES") {
                    Data.PointIndex = pointindex;
                    String[] SubAgenda = context.getResources().getStringArray(R.array.urdusuheadind5);
                    String[] Intro = context.getResources().getStringArray(R.array.urdusuheadind5intro);

                    intent.putExtra("SUB1", SubAgenda[pointindex]);
                    intent.putExtra("Hed", Intro[pointindex]);
                    intent.putExtra("ag", extra);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                } else if (extra == "FEDERATION") {
                    Data.PointIndex = pointindex;
                    String[] SubAgenda = context.getResources().getStringArray(R.array.urduheading2subheading);
                    String[] Intro = context.getResources().getStringArray(R.array.subheading2urduintroo);

                    intent.putExtra("SUB1", SubAgenda[getposition]);
                    intent.putExtra("Hed", Intro[getposition]);
                    intent.putExtra("ag", extra);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

            } else {
                // A switch on a String compares by content with equals; a null extra throws
                // NullPointerException here.
                switch (extra) {
                    case "GOVERNANCE":
                        Data.PointIndex = pointindex;
                                // apply updates the in-memory preferences at once, so the color is
                                // readable as soon as the new activity starts.
                                setColor();

                        String[] SubAgenda = context.getResources().getStringArray(R.array.GOVERNANCE_headings);
                        String[] Intro = context.getResources().getStringArray(R.array.TRANSFORM_GOVERNANCE_headingintro);

                        intent.putExtra("SUB1", SubAgenda[pointindex]);
                        intent.putExtra("Hed", Intro[pointindex]);
                        intent.putExtra("ag", extra);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    case "SECURITY":
                        Data.PointIndex = pointindex;
                                setColor();

                        // The cases differ only in the pair of resource arrays they read.
                        String[] Agenda = context.getResources().getStringArray(R.array.SECURITY);
                        String[] Introdu = context.getResources().getStringArray(R.array.ENSURE_PAKISTANS_NATIONAL_SECURITY_headingintro);

                        intent.putExtra("SUB1", Agenda[pointindex]);
                        intent.putExtra("Hed", Introdu[pointindex]);
                        intent.putExtra("ag", extra);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    case "AGRICULTURE & WATER":
                        Data.PointIndex = pointindex;
                                setColor();

                        String[] agenda1 = context.getResources().getStringArray(R.array.AGRICULTURE_AND_WATER);
                        String[] intendo = context.getResources().getStringArray(R.array.UPLIFT_AGRICULTURE_AND_CONSERVE_WATER_headingintro);

                        intent.putExtra("SUB1", agenda1[pointindex]);
                        intent.putExtra("Hed", intendo[pointindex]);
                        intent.putExtra("ag", extra);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    case "ECONOMY":
                        Data.PointIndex = pointindex;
                                setColor();

                        String[] subheadng = context.getResources().getStringArray(R.array.ECONOMY);
                        String[] introduction = context.getResources().getStringArray(R.array.REVITALISE_ECONOMIC_GROWTH_headingintro);

                        intent.putExtra("SUB1", subheadng[pointindex]);
                        intent.putExtra("Hed", introduction[pointindex]);
                        intent.putExtra("ag", extra);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    case "SOCIAL SERVICES":
                        Data.PointIndex = pointindex;
                               setColor();

                        String[] namee = context.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_heading);
                        String[] introo = context.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_headingintro);

                        intent.putExtra("SUB1", namee[pointindex]);
                        intent.putExtra("Hed", introo[pointindex]);
                        intent.putExtra("ag", extra);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    case "FEDERATION":
                        Data.PointIndex = pointindex;
                                setColor();

                        String[] headname = context.getResources().getStringArray(R.array.FEDERATION);
                        String[] insho = context.getResources().getStringArray(R.array.STRENGTHEN_THE_FEDERATION_headingintro);

                        intent.putExtra("SUB1", headname[pointindex]);
                        intent.putExtra("Hed", insho[pointindex]);
                        intent.putExtra("ag", extra);

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                }
            }
        }
    /**
     * Maps DataOf to a color name and saves it under "Color" in the private "Live" preferences:
     * "Completed" becomes "Green", "Inprogress" becomes "Orange", and anything else becomes "Red".
     * Although it is declared in the holder, it writes the adapter's sharedPref and editor fields.
     */
    private void setColor(){
        sharedPref = context.getSharedPreferences("Live",
                Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        if (DataOf.equals("Completed")) {
            editor.putString("Color", "Green");
        }else if (DataOf.equals("Inprogress")){
            editor.putString("Color", "Orange");
        }else {
            editor.putString("Color", "Red");
        }
        // apply writes to disk in the background and does not report failure.
        editor.apply();
    }
}}
