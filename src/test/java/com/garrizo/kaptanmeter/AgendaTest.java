/*
 * Opens MainActivity for single agendas and checks its rows and their status colours, the progress
 * counts shown by its fragment, the screens its bars and news icon open, and the PointsDetail
 * screen a row opens in English and in Urdu. Each test sets Data.Name before starting the agenda.
 * Some tests start MainActivitys first so the sample progress is fetched, and
 * agendaBarsOpenNothingBeforeTheProgressArrives leaves it out to see the screen with no progress.
 */
package com.garrizo.kaptanmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrizo.kaptanmeter.HalfChartFeatures.Completed_points;
import com.garrizo.kaptanmeter.News.NewsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The agenda screen and its point detail, with its progress lists: MainActivity, MyAdapter, Fragment_Agendas and PointsDetail. */
public class AgendaTest extends AppTestBase {

    /**
     * The tests pass lag 1 for English and 2 for Urdu, matching Data.languageIndex on the home
     * screen.
     */
    private MainActivity agenda(String name, int language) {
        return start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("agenda", name).putExtra("lag", language));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The row's status bar must have a ColorDrawable background, or the cast fails.
     */
    private static int colour(RecyclerView rows, int position) {
        return ((ColorDrawable) row(rows, position).findViewById(R.id.pointsbar).getBackground()).getColor();
    }

    @Test
    public void agendaListsItsPointsColouredByStatusWithItsCounts() {
        MainActivitys home = start(MainActivitys.class);
        // Data.Name is set by hand to match the agenda extra, just as a pie tap on the home screen
        // sets it.
        com.garrizo.kaptanmeter.Data_Models.Data.Name = "ECONOMY";
        MainActivity economy = agenda("ECONOMY", 1);
        RecyclerView rows = economy.findViewById(R.id.my_recycler_view);
        String[] headings = economy.getResources().getStringArray(R.array.ECONOMY);
        // Economy has 10 points. The number column is 1-based, so position 9 shows "10".
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(headings[9], ((TextView) row(rows, 9).findViewById(R.id.tv_heading)).getText().toString());
        assertEquals("10", ((TextView) row(rows, 9).findViewById(R.id.tv_agenda_num)).getText().toString());
        // sample Economy statuses: 2 2 1 0 ...
        assertEquals(ContextCompat.getColor(economy, R.color.pichart_a), colour(rows, 0));
        // Status 2 maps to pichart_a and status 1, at position 2, maps to pichart_e.
        assertEquals(ContextCompat.getColor(economy, R.color.pichart_e), colour(rows, 2));
        // Fragment_Agendas: 4 of 10 completed, 3 in progress
        assertEquals("4/10", text(economy, R.id.counter_points));
        // 4 of 10 gives 40%, and pending is 10 - 4 - 3 = 3.
        assertEquals("40%", text(economy, R.id.achieved_perct));
        assertEquals("3/10", text(economy, R.id.progress_point));
        assertEquals("3/10", text(economy, R.id.pending_points));
        // The pending bar holds the raw count 3, not a percentage.
        assertEquals(3, ((ProgressBar) economy.findViewById(R.id.pb_pending)).getProgress());
        assertEquals("ECONOMY", text(economy, R.id.tvTitle));

        economy.findViewById(R.id.pb_pointcounter).performClick();
        Intent intent = started(Completed_points.class);
        // The list opened holds 13 points, the completed total across all agendas, not Economy's
        // own 4.
        assertEquals(13, intent.getStringArrayListExtra("Completed").size());
        economy.findViewById(R.id.newsImage).performClick();
        started(NewsActivity.class);
    }

    @Test
    public void recycledRowTakesTheColourOfItsOwnStatus() {
        start(MainActivitys.class);
        com.garrizo.kaptanmeter.Data_Models.Data.Name = "ECONOMY";
        RecyclerView rows = agenda("ECONOMY", 1).findViewById(R.id.my_recycler_view);
        // Binding position 0 and then 3 into the same holder mimics recycling. Position 3 has
        // status 0, and it must turn the bar redish in place of the colour left by position 0's
        // status 2.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 0);
        rows.getAdapter().bindViewHolder(holder, 3);
        assertEquals(ContextCompat.getColor(app(), R.color.redish), ((ColorDrawable) holder.itemView.findViewById(R.id.pointsbar).getBackground()).getColor());
    }

    @Test
    public void recreatedAgendaKeepsOneProgressFragment() {
        com.garrizo.kaptanmeter.Data_Models.Data.Name = "SECURITY";
        ActivityController<MainActivity> security = launch(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("agenda", "SECURITY").putExtra("lag", 1));
        // After the activity is rebuilt there must be exactly one fragment, so the progress
        // fragment is not added again on top of the restored one.
        security.recreate();
        assertEquals(1, security.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void agendaBarsOpenNothingBeforeTheProgressArrives() {
        com.garrizo.kaptanmeter.Data_Models.Data.Name = "SECURITY";
        MainActivity security = agenda("SECURITY", 1);
        // With no progress loaded, the completed bar starts nothing and the count reads 0 of
        // Security's 5 points.
        security.findViewById(R.id.pb_pointcounter).performClick();
        assertNull(shadowOf(security).getNextStartedActivity());
        assertEquals("0/5", text(security, R.id.counter_points));
    }

    @Test
    public void englishRowOpensItsPointDetailInItsColourWhichIsClearedOnLeaving() {
        start(MainActivitys.class);
        com.garrizo.kaptanmeter.Data_Models.Data.Name = "SOCIAL SERVICES";
        MainActivity social = agenda("SOCIAL SERVICES", 1);
        RecyclerView rows = social.findViewById(R.id.my_recycler_view);
        // sample Social services statuses: 2 1 1 0 0
        row(rows, 2).performClick();
        // Position 2 has status 1, so the detail shows the orange triangle.
        PointsDetail detail = follow(PointsDetail.class);
        assertEquals(detail.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_heading)[2], text(detail, R.id.Point_Title));
        assertEquals(detail.getResources().getStringArray(R.array.REVOLUTIONISE_SOCIAL_SERVICES_headingintro)[2], text(detail, R.id.Point_Detail));
        assertEquals("SOCIAL SERVICES", text(detail, R.id.tvTitle));
        assertEquals(R.drawable.triangle_orange, triangle(detail));
        detail.onBackPressed();
        // Leaving the detail removes the Color key from the Live preferences, here through the
        // back key.
        assertFalse(live().contains("Color"));

        row(rows, 0).performClick();
        // launch() skips idling, and destroying through the controller checks the same clean-up on
        // a path that never calls onBackPressed. Position 0 has status 2, so the triangle is
        // green.
        ActivityController<PointsDetail> green = launch(PointsDetail.class, started(PointsDetail.class));
        assertEquals(R.drawable.triangle_green, triangle(green.get()));
        green.pause().stop().destroy();
        assertFalse(live().contains("Color"));
    }

    @Test
    public void urduRowOpensItsUrduPointDetail() {
        com.garrizo.kaptanmeter.Data_Models.Data.Name = "FEDERATION";
        // With lag 2, both the row heading and the detail text come from the Urdu arrays at the
        // same index.
        MainActivity federation = agenda("FEDERATION", 2);
        RecyclerView rows = federation.findViewById(R.id.my_recycler_view);
        String[] urdu = federation.getResources().getStringArray(R.array.urduheading2subheading);
        assertEquals(urdu[4], ((TextView) row(rows, 4).findViewById(R.id.tv_heading)).getText().toString());
        row(rows, 4).performClick();
        PointsDetail detail = follow(PointsDetail.class);
        assertEquals(urdu[4], text(detail, R.id.Point_Title));
        assertEquals(detail.getResources().getStringArray(R.array.subheading2urduintroo)[4], text(detail, R.id.Point_Detail));
    }
}
