/*
 * Fills a RecyclerView list of agenda rows and opens a detail screen when a row is tapped. On each
 * bind, the category in extra selects a block that colours the row's bar green, orange or red from
 * a static Data value tied to that row. The same colour name is written into the "Live"
 * SharedPreferences, and the static Name and PointIndex are updated. Rows are numbered from one
 * and titled from headings, whose size sets the row count. A tap builds an Intent to PointsDetail
 * from string arrays (Urdu when extra2 is non-null, English otherwise), stores the tapped row's
 * colour and starts the activity.
 */
package com.garrizo.kaptanmeter.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garrizo.kaptanmeter.PointsDetail;
import com.garrizo.kaptanmeter.R;

import java.util.ArrayList;

import static com.garrizo.kaptanmeter.Data_Models.Data.*;

/**
 * Binds one agenda row per entry of headings. The category string decides which static Data values
 * colour the bars and which string arrays feed the detail screen. Binding and clicks share one
 * SharedPreferences editor held by this adapter.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
    Context context;
    /**
     * Drives both the row count in getItemCount and each row's title, so its entries must line up
     * with the string arrays indexed by position in onClick.
     */
    ArrayList<String>  headings;
    /**
     * Kept and handed to every holder as the caller's own list, not a copy.
     */
    ArrayList<String> data ;
    LayoutInflater inflator;
    /**
     * Category key; onBindViewHolder and onClick compare it case-sensitively against six exact
     * strings, "AGRICULTURE & WATER" included with its spaces and ampersand. Any other non-null
     * value leaves bars uncoloured and the Intent without extras.
     */
    String extra;
    /**
     * Only whether this is null matters: onClick picks the Urdu string arrays when it is non-null
     * and the English ones when it is null.
     */
    String extra2;
    SharedPreferences sharedPref;
    /**
     * Set in onCreateViewHolder, which RecyclerView runs for a holder before that holder is bound
     * or shown. This editor is therefore in place when onBindViewHolder or a row click uses it.
     */
    SharedPreferences.Editor editor;
    String res;
    int indexs;

    /**
     * Stores the caller's references as they are, so later changes to headings change what
     * getItemCount reports and what onBindViewHolder reads.
     */
    public MyAdapter(Context context, ArrayList<String> headings,
                     ArrayList<String> data, String extra, String extra2) {

        this.context = context;
        this.headings = headings;
        this.data = data;
        this.extra= extra;
        this.extra2=extra2;
        // One inflater is built here and reused for every row created in onCreateViewHolder.
        inflator = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to RecyclerView itself.
        View view = inflator.inflate(R.layout.agendas_layout,parent,false);
        // Each holder gets the same category, language flag and lists, so its onClick can choose
        // arrays without reaching back into the adapter's fields.
        MyViewHolder holder = new MyViewHolder(view,context,headings,data,extra,extra2);
        // Fetched again for every new holder. The same "Live" file is used each time, so the
        // colour written here is the one PointsDetail can read under the same name.
        sharedPref = context.getSharedPreferences("Live", Context.MODE_PRIVATE);
       // Each call to edit() returns a fresh editor and replaces the field. Since every put below
       // is followed by apply, no pending change is lost when it is replaced.
       editor = sharedPref.edit();








        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
// A switch on a String throws NullPointerException when extra is null, so extra must be set.
// Within a category, a Data value of 2 gives the pichart_a colour and "Green", 1 gives pichart_e
// and "Orange", and anything else gives redish and "Red". For example, binding position 1 of
// GOVERNANCE with Gov_2 equal to 1 paints the bar pichart_e, stores "Orange" and sets PointIndex
// to 1.
switch (extra){
    case "GOVERNANCE":
        // Name is written on every bind, so it always holds the category of the most recently
        // bound row, which here is the adapter's own category.
        Name="GOVERNANCE";
        // Each position is paired with one Data value: position 0 with Gov_1 up to position 4 with
        // Gov_5. The checks run in order, and the first match wins.
        if(position==0 && Gov_1==2)
        {
            // PointIndex is a shared static, so after a screen of rows is bound it holds the last
            // green or orange position bound, not necessarily the one the user taps.
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
             // "Color" is overwritten on each bind, so after scrolling it reflects whichever row
             // was bound last. onClick rewrites it for the tapped row.
             editor.putString("Color", "Green");
             // apply updates the in-memory preferences at once and writes to disk in the
             // background, so a read right after sees the new value without blocking the UI
             // thread.
             editor.apply();

        }
        else if(position==0 && Gov_1==1)
        {
            PointIndex=position;
            // pichart_e is the orange shade. onClick later maps this exact colour back to
            // "Orange", so changing the resource here also changes that reverse lookup.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
             editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==1 && Gov_2==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
              editor.putString("Color", "Green");
             editor.apply();


        }
        else if(position==1 && Gov_2==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
             editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==2 && Gov_3==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
               editor.putString("Color", "Green");
             editor.apply();
        }
        else if(position==2 && Gov_3==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
             editor.putString("Color", "Orange");
             editor.apply();




        }
        else if(position==3 && Gov_4==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();
        }
        else if(position==3 && Gov_4==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
             editor.putString("Color", "Orange");
             editor.apply();




        }
        else if(position==4 && Gov_5==2)
        {
            // Position 4 is the last one checked for GOVERNANCE. Rows from position 5 onward fall
            // to the red branch whatever the Data values hold.
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();
        }
        else if(position==4 && Gov_5==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();




        }
        else
        {
            // In this branch the bar turns red and the stored color becomes "Red". PointIndex keeps
            // whatever it held before.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.redish));
            editor.putString("Color", "Red");
             editor.apply();

        }
        break;


    // Same layout as GOVERNANCE, with positions 0 to 4 paired with S_1 to S_5. For example,
    // position 3 with S_4 equal to 2 paints pichart_a, stores "Green" and sets PointIndex to 3.
    case "SECURITY":
        Name="SECURITY";
        if(position==0 && S_1==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==0 && S_1==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==1 && S_2==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();


        }
        else if(position==1 && S_2==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==2 && S_3==2)
        {   PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==2 && S_3==1)
        {   PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==3 && S_4==2)
        {  PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==3 && S_4==1)
        {  PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==4 && S_5==2)
        {   PointIndex=position;
           holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==4 && S_5==1)
        {   PointIndex=position;
             holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }

        else
        {
            // Reached when the row's value is neither 1 nor 2, or when the position is 5 or more.
            // PointIndex is left untouched here, as in the GOVERNANCE block.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.redish));
            editor.putString("Color", "Red");
             editor.apply();

        }
        break;


    // Positions 0 to 4 are paired with AW_1 to AW_5. The comparisons use the same 2-for-green,
    // 1-for-orange scheme as the other categories.
    case "AGRICULTURE & WATER":
        Name="AGRICULTURE & WATER";
        if(position==0 && AW_1==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==0 && AW_1==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==1 && AW_2==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();


        }
        else if(position==1 && AW_2==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==2 && AW_3==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==2 && AW_3==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==3 && AW_4==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==3 && AW_4==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==4 && AW_5==2)
        {
           PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==4 && AW_5==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }

        else
        {
            // For example, position 2 with AW_3 equal to 0 paints redish and stores "Red", while
            // Name is still set to this category.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.redish));
            editor.putString("Color", "Red");
             editor.apply();

        }
        break;



    // ECONOMY is the only block checking ten positions, 0 to 9, paired with Eco_1 to Eco_10. A
    // list of up to ten ECONOMY headings can therefore get green or orange bars.
    case "ECONOMY":
        Name="ECONOMY";
        if(position==0 && Eco_1==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==0 && Eco_1==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==1 && Eco_2==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();


        }
        else if(position==1 && Eco_2==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==2 && Eco_3==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==2 && Eco_3==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==3 && Eco_4==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==3 && Eco_4==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==4 && Eco_5==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==4 && Eco_5==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==5 && Eco_6==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==5 && Eco_6==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==6 && Eco_7==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==6 && Eco_7==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==7 && Eco_8==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==7 && Eco_8==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==8 && Eco_9==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==8 && Eco_9==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==9 && Eco_10==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==9 && Eco_10==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else
        {
            // Reached when the row's value is neither 1 nor 2, or for positions 10 and beyond.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.redish));
            editor.putString("Color", "Red");
             editor.apply();

        }
        break;


    // Positions 0 to 4 are paired with SS_1 to SS_5, coloured by the same rule as the other
    // categories.
    case "SOCIAL SERVICES":
        Name="SOCIAL SERVICES";
        if(position==0 && SS_1==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==0 && SS_1==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==1 && SS_2==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();


        }
        else if(position==1 && SS_2==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==2 && SS_3==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==2 && SS_3==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==3 && SS_4==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==3 && SS_4==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==4 && SS_5==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==4 && SS_5==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }

        else
        {
            // Red for any value other than 1 or 2, and for any SOCIAL SERVICES row at position 5
            // or later.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.redish));
            editor.putString("Color", "Red");
             editor.apply();

        }
        break;

    // Positions 0 to 4 are paired with Fed_1 to Fed_5. As in every block, PointIndex changes only
    // in the green and orange branches.
    case "FEDERATION":
        Name="FEDERATION";
        if(position==0 && Fed_1==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==0 && Fed_1==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==1 && Fed_2==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();


        }
        else if(position==1 && Fed_2==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==2 && Fed_3==2)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==2 && Fed_3==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==3 && Fed_4==2)
        {PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==3 && Fed_4==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }
        else if(position==4 && Fed_5==2)
        {
            PointIndex=position;
          holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_a));
            editor.putString("Color", "Green");
             editor.apply();

        }
        else if(position==4 && Fed_5==1)
        {
            PointIndex=position;
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.pichart_e));
            editor.putString("Color", "Orange");
             editor.apply();



        }

        else
        {
            // Red for any value other than 1 or 2, and for positions past 4; PointIndex keeps its
            // previous value.
            holder.pointsBar.setBackgroundColor(context.getResources().getColor(R.color.redish));
            editor.putString("Color", "Red");
             editor.apply();

        }
        break;

}

        // The int is turned into a String first because setText with a plain int treats it as a
        // string resource id. Position 0 shows "1", position 4 shows "5".
        holder.agenda_number.setText(""+(position+1));
        // Safe to index because RecyclerView only binds positions below getItemCount, which is the
        // size of this same list.
        holder.agenda_title.setText(headings.get(position));

    }

    @Override
    public int getItemCount() {
        // The row count comes only from headings, so every position bound or clicked is in range
        // for it. The string arrays used in onClick must have at least this many entries.
        return headings.size();
    }


    /**
     * Non-static inner class, so onClick writes through the enclosing adapter's editor field, the
     * one set most recently in onCreateViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView agends_desc;
        TextView agenda_number,agenda_title;
        View pointsBar;
        String extra;
        String extra2;


        Context context;
        ArrayList<String> data;
        ArrayList<String> heads;


        /**
         * Copies the adapter's category, language flag and lists into the holder, and wires the
         * row for clicks.
         */
        public MyViewHolder(View itemView, Context context, ArrayList<String> headings, ArrayList<String> data, String extra, String extra2) {
            super(itemView);
            this.heads = headings;
            this.data = data;
            this.context = context;
            this.extra=extra;
            this.extra2=extra2;

            // findViewById returns null rather than throwing when an id is not in the inflated
            // layout, so the views are looked up here once and reused on every bind.
            try {
                // The listener is set on the whole row view, so a tap anywhere on the row reaches
                // onClick.
                itemView.setOnClickListener(this);
                agenda_title = itemView.findViewById(R.id.tv_heading);
                agenda_number = itemView.findViewById(R.id.tv_agenda_num);
                pointsBar=itemView.findViewById(R.id.pointsbar);

            }
            catch (Exception e){
                // Shown with the holder's context; the holder is still created and returned by
                // onCreateViewHolder.
                Toast.makeText(context,"Server Error. Again open app. Thanks!!!",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClick(View v) {


            Intent i = new Intent(context,PointsDetail.class);
            // The current adapter position indexes the string arrays below, so each array must be
            // parallel to headings. For example, tapping the third row gives 2, and the Intent
            // carries entry 2 of both arrays.
            int position = getAdapterPosition();

            // Any non-null extra2 selects Urdu text; its content is never read here.
            if(extra2!=null){
                if("GOVERNANCE".equals(extra)){
                    // Each category uses a pair of parallel arrays: one for the heading put under
                    // "SUB1" and one for the introduction put under "Hed".
                    String[] urduheadings = context.getResources().getStringArray(R.array.urduheading1subheading);
                    String[] urduheadingsintro = context.getResources().getStringArray(R.array.subheadingurduintroo);
                    i.putExtra("SUB1",urduheadings[position]);
                    i.putExtra("Hed",urduheadingsintro[position]);
                    // "ag" carries the category string itself, so PointsDetail receives the same
                    // key that chose the arrays.
                    i.putExtra("ag",extra);
                }
                else if("SECURITY".equals(extra))
                {
                    String[] urduheadings = context.getResources().getStringArray(R.array.urdusuheadind6);
                    String[] urduheadingsintro = context.getResources().getStringArray(R.array.urdusuheadind6intro);
                    i.putExtra("SUB1",urduheadings[position]);
                    i.putExtra("Hed",urduheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("AGRICULTURE & WATER".equals(extra))
                {
                    String[] urduheadings = context.getResources().getStringArray(R.array.urdusuheadind4);
                    String[] urduheadingsintro = context.getResources().getStringArray(R.array.urdusuheadind4introo);
                    i.putExtra("SUB1",urduheadings[position]);
                    i.putExtra("Hed",urduheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("ECONOMY".equals(extra))
                {
                    String[] urduheadings = context.getResources().getStringArray(R.array.urdusuheadind3);
                    String[] urduheadingsintro = context.getResources().getStringArray(R.array.urdusuheadind3intro);
                    i.putExtra("SUB1",urduheadings[position]);
                    i.putExtra("Hed",urduheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("SOCIAL SERVICES".equals(extra))
                {
                    String[] urduheadings = context.getResources().getStringArray(R.array.urdusuheadind5);
                    String[] urduheadingsintro = context.getResources().getStringArray(R.array.urdusuheadind5intro);
                    i.putExtra("SUB1",urduheadings[position]);
                    i.putExtra("Hed",urduheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("FEDERATION".equals(extra))
                {
                    String[] urduheadings = context.getResources().getStringArray(R.array.urduheading2subheading);
                    String[] urduheadingsintro = context.getResources().getStringArray(R.array.subheading2urduintroo);
                    i.putExtra("SUB1",urduheadings[position]);
                    i.putExtra("Hed",urduheadingsintro[position]);
                    i.putExtra("ag",extra);
                }

            }
            else{



                // English branch, reached when extra2 is null; it uses the same keys and the same
                // position indexing as the Urdu branch.
                if("GOVERNANCE".equals(extra)){
                    String[] englishheadings = context.getResources().getStringArray(R.array.GOVERNANCE_headings);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.TRANSFORM_GOVERNANCE_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("SECURITY".equals(extra))
                {
                    // The SECURITY headings array is read by position exactly as in the GOVERNANCE
                    // case above.
                    String[] englishheadings = context.getResources().getStringArray(R.array.SECURITY);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.ENSURE_PAKISTANS_NATIONAL_SECURITY_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("AGRICULTURE & WATER".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.AGRICULTURE_AND_WATER);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.UPLIFT_AGRICULTURE_AND_CONSERVE_WATER_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("ECONOMY".equals(extra))
                {
                    // For ECONOMY, up to ten rows can be coloured in onBindViewHolder, so these
                    // arrays need an entry for every ECONOMY heading shown.
                    String[] englishheadings = context.getResources().getStringArray(R.array.ECONOMY);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.REVITALISE_ECONOMIC_GROWTH_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("SOCIAL SERVICES".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_heading);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("FEDERATION".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.FEDERATION);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.STRENGTHEN_THE_FEDERATION_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }

                if("GOVERNANCE".equals(extra)){
                    String[] englishheadings = context.getResources().getStringArray(R.array.GOVERNANCE_headings);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.TRANSFORM_GOVERNANCE_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("SECURITY".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.SECURITY);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.ENSURE_PAKISTANS_NATIONAL_SECURITY_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("AGRICULTURE & WATER".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.AGRICULTURE_AND_WATER);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.UPLIFT_AGRICULTURE_AND_CONSERVE_WATER_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("ECONOMY".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.ECONOMY);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.REVITALISE_ECONOMIC_GROWTH_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("SOCIAL SERVICES".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_heading);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }
                else if("FEDERATION".equals(extra))
                {
                    String[] englishheadings = context.getResources().getStringArray(R.array.FEDERATION);
                    String[] englishheadingsintro = context.getResources().getStringArray(R.array.STRENGTHEN_THE_FEDERATION_headingintro);
                    i.putExtra("SUB1",englishheadings[position]);
                    i.putExtra("Hed",englishheadingsintro[position]);
                    i.putExtra("ag",extra);
                }

            }
                // PointsDetail colours its triangle from "Color", so it is set to the status of
                // this row, read from its bar, rather than left at the row bound last.
                int bar = ((ColorDrawable) pointsBar.getBackground()).getColor();
                // Both colours are resolved from resources again and compared as ints, so the
                // match holds as long as binding used the same R.color entries. A bar painted
                // redish, or any other colour, maps to "Red".
                editor.putString("Color", bar == context.getResources().getColor(R.color.pichart_a) ? "Green"
                        : bar == context.getResources().getColor(R.color.pichart_e) ? "Orange" : "Red").apply();
                // Started after apply, so the new "Color" value is already in memory when
                // PointsDetail reads the "Live" preferences. If extra matched none of the six
                // categories, the activity still starts, but without "SUB1", "Hed" or "ag".
                context.startActivity(i);

        }
    }
}
