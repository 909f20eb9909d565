/*
 * Drives MainActivitys with the sample data, with a missing or partial store, or with no network.
 * Online, the screen reads each agenda's point statuses into Data, shows totals out of 35 with a
 * completion percentage, hides its loading overlay and saves the counts to the Live preferences.
 * Offline, it rebuilds the same figures from those preferences. Other tests follow the bars to the
 * three point lists and on to PointsDetail, tap every pie slice, switch language through buttons
 * and the drawer dialog, and check drawer navigation and the back key.
 */
package com.garrizo.kaptanmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.HalfChartFeatures.Completed_points;
import com.garrizo.kaptanmeter.HalfChartFeatures.Inprogress_Points;
import com.garrizo.kaptanmeter.HalfChartFeatures.Pending_Points;
import com.garrizo.kaptanmeter.News.NewsActivity;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The home screen MainActivitys: its charts online and offline, the progress lists, the agenda pie, language, drawer, news icon and getData. */
public class HomeTest extends AppTestBase {

    private static String text(MainActivitys home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void onlineFiguresFollowTheSampleAndAreSaved() {
        MainActivitys home = start(MainActivitys.class);
        // the sample holds 13 completed, 10 in progress and 12 pending points
        assertEquals("13/35", text(home, R.id.text_TC));
        // 13 + 10 + 12 = 35 points, and 13/35 ≈ 37.1% shows as 37%.
        assertEquals("10/35", text(home, R.id.text_Progress));
        assertEquals("12/35", text(home, R.id.text_Pending));
        assertEquals("37%", text(home, R.id.text_Ach));
        assertEquals(View.GONE, home.findViewById(R.id.rl_progress).getVisibility());
        // Status 2 counts as completed and 1 as in progress: Governance statuses 2 1 0 2 1 give
        // Gov_CP 2 and Gov_IP 2. Keys such as SS_2 hold one point's status under a 1-based number,
        // so the second Social services point is saved as 1.
        assertEquals(2, live().getInt("Gov_CP", -1));
        assertEquals(2, live().getInt("Gov_IP", -1));
        assertEquals(4, live().getInt("ECO_CP", -1));
        assertEquals(1, live().getInt("SS_2", -1));
        assertEquals(10, live().getInt("pb_inprogress", -1));
        assertEquals(12, live().getInt("pb_pendingremains", -1));
        assertEquals(12, ((ProgressBar) home.findViewById(R.id.pb_pending)).getProgress());
    }

    @Test
    public void offlineFiguresComeBackFromLive() {
        // offline() removes the active network, so the screen reads only Live.
        offline();
        live().edit().putInt("Gov_CP", 3).putInt("ECO_CP", 4).putInt("S_CP", 1)
                .putInt("pb_inprogress", 9).putInt("pb_pendingremains", 18).putInt("ECO_7", 2).commit();
        MainActivitys home = start(MainActivitys.class);
        // 3 + 4 + 1 = 8 completed, and 8/35 ≈ 22.9% shows as 22%, so the percentage is truncated,
        // not rounded.
        assertEquals("8/35", text(home, R.id.text_TC));
        assertEquals("22%", text(home, R.id.text_Ach));
        assertEquals("9/35", text(home, R.id.text_Progress));
        assertEquals("18/35", text(home, R.id.text_Pending));
        assertEquals(18, ((ProgressBar) home.findViewById(R.id.pb_pending)).getProgress());
        // Single point statuses such as ECO_7 are restored into Data as well.
        assertEquals(2, (int) Data.Eco_7);
    }

    @Test
    public void missingDocumentsAndFieldsCountAsPendingAndTheChainStillEnds() {
        // only Governance, whose fifth point is missing: 2 1 0 0 -
        System.setProperty("firestore.data", new File("src/test/resources/governance-only.json").getAbsolutePath());
        // Governance statuses 2 1 0 0 with no fifth point give 1 completed and 1 in progress, so
        // 35 - 1 - 1 = 33 are pending. The overlay still hides after the missing documents.
        MainActivitys home = start(MainActivitys.class);
        assertEquals(View.GONE, home.findViewById(R.id.rl_progress).getVisibility());
        assertEquals("1/35", text(home, R.id.text_TC));
        assertEquals("33/35", text(home, R.id.text_Pending));
        // The missing field is saved as 0, while agendas with no document save nothing at all.
        assertEquals(0, live().getInt("Gov_5", -1));
        assertFalse(live().contains("ECO_CP"));

        // After Data is reset, getData alone reads Governance again, and the missing fifth point
        // comes back as 0.
        Data.resetStaticData();
        home.getData();
        idle();
        assertEquals(Arrays.asList(2, 1, 0, 0, 0), Arrays.asList(Data.Gov_1, Data.Gov_2, Data.Gov_3, Data.Gov_4, Data.Gov_5));
    }

    @Test
    public void unreachableStoreShowsItsErrorAndHidesTheOverlay() {
        // A path with no file makes every read fail with the store's offline error. The overlay
        // still hides and the message is shown as a toast.
        System.setProperty("firestore.data", new File("no-such-store.json").getAbsolutePath());
        MainActivitys home = start(MainActivitys.class);
        assertEquals(View.GONE, home.findViewById(R.id.rl_progress).getVisibility());
        assertEquals("Error : Failed to get document because the client is offline.", ShadowToast.getTextOfLatestToast());
        // Each further getData call reports the failure again with one more toast.
        int shown = ShadowToast.shownToastCount();
        home.getData();
        idle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void getDataReadsTheGovernanceDocument() {
        MainActivitys home = start(MainActivitys.class);
        // Clearing Data and Live first proves the values come from this read, which returns
        // statuses 2 1 0 2 1 and saves Gov_5 as 1.
        Data.resetStaticData();
        live().edit().clear().commit();
        home.getData();
        idle();
        assertEquals(Arrays.asList(2, 1, 0, 2, 1), Arrays.asList(Data.Gov_1, Data.Gov_2, Data.Gov_3, Data.Gov_4, Data.Gov_5));
        assertEquals(1, live().getInt("Gov_5", -1));
    }

    @Test
    public void completedBarListsCompletedPointsAndOpensTheGreenDetail() {
        MainActivitys home = start(MainActivitys.class);
        // The total bar opens the completed list, whose 13 rows match the completed count.
        home.findViewById(R.id.pb_totalcount).performClick();
        Completed_points list = follow(Completed_points.class);
        RecyclerView rows = list.findViewById(R.id.my_recyclerview_completed);
        assertEquals(13, rows.getAdapter().getItemCount());
        String[] governance = list.getResources().getStringArray(R.array.GOVERNANCE_headings);
        String[] intros = list.getResources().getStringArray(R.array.TRANSFORM_GOVERNANCE_headingintro);
        // the second completed point is Governance point 4
        row(rows, 1).performClick();
        // Governance has completed points at indexes 0 and 3, so the second row maps to index 3 in
        // both string arrays and shows the green triangle.
        PointsDetail detail = follow(PointsDetail.class);
        assertEquals(governance[3], ((TextView) detail.findViewById(R.id.Point_Title)).getText().toString());
        assertEquals(intros[3], ((TextView) detail.findViewById(R.id.Point_Detail)).getText().toString());
        assertEquals(R.drawable.triangle_green, triangle(detail));
    }

    @Test
    public void inProgressAndPendingBarsOpenTheirListsAndColours() {
        MainActivitys home = start(MainActivitys.class);
        // The in-progress list holds 10 rows, and its details show the orange triangle.
        home.findViewById(R.id.pb_progress).performClick();
        Inprogress_Points inProgress = follow(Inprogress_Points.class);
        RecyclerView rows = inProgress.findViewById(R.id.my_recyclerview_InProgress);
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        PointsDetail detail = follow(PointsDetail.class);
        assertEquals(R.drawable.triangle_orange, triangle(detail));

        home.findViewById(R.id.pb_pending).performClick();
        Pending_Points pending = follow(Pending_Points.class);
        rows = pending.findViewById(R.id.my_recyclerview_Pending);
        assertEquals(12, rows.getAdapter().getItemCount());
        // the last pending point is Security point 5
        row(rows, 11).performClick();
        // The twelfth pending row is Security index 4, and pending points show the plain triangle
        // drawable.
        detail = follow(PointsDetail.class);
        assertEquals(pending.getResources().getStringArray(R.array.SECURITY)[4], ((TextView) detail.findViewById(R.id.Point_Title)).getText().toString());
        assertEquals(R.drawable.triangle, triangle(detail));
    }

    @Test
    public void eachPieSliceOpensItsAgenda() {
        MainActivitys home = start(MainActivitys.class);
        PieChart chart = home.findViewById(R.id.chart);
        // Slices are hit by geometry at 65% of the radius. Tap i lands at 180 + 30i + 15 degrees,
        // the middle of a 30-degree slice, so the first tap is at 195 degrees. With y growing
        // downward, the six slices span the upper half circle. Each tap must set Data.Name and
        // start MainActivity for the same agenda.
        PointF center = chart.getCenterCircleBox();
        float radius = chart.getRadius() * 0.65f;
        String[] agendas = {"GOVERNANCE", "FEDERATION", "ECONOMY", "AGRICULTURE & WATER", "SOCIAL SERVICES", "SECURITY"};
        for (int i = 0; i < 6; i++) {
            double angle = Math.toRadians(180 + 30 * i + 15);
            tap(chart, center.x + (float) (radius * Math.cos(angle)), center.y + (float) (radius * Math.sin(angle)));
            Intent intent = started(MainActivity.class);
            assertEquals(agendas[i], intent.getStringExtra("agenda"));
            assertEquals(agendas[i], Data.Name);
        }
        // A tap at the centre lands in the hole and must start nothing.
        tap(chart, center.x, center.y);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point 50 ms apart make a tap the chart reacts to.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void languageButtonsAndDialogSwapTheLegends() {
        MainActivitys home = start(MainActivitys.class);
        View english = home.findViewById(R.id.Legends), urdu = home.findViewById(R.id.Legendsurdu);
        // The Urdu legend starts INVISIBLE, not GONE. languageIndex is 1 for English and 2 for
        // Urdu.
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals(View.INVISIBLE, urdu.getVisibility());
        home.findViewById(R.id.rightURDU).performClick();
        assertEquals(View.VISIBLE, urdu.getVisibility());
        assertEquals(View.INVISIBLE, english.getVisibility());
        assertEquals(2, Data.languageIndex);
        home.findViewById(R.id.lefteng).performClick();
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals(1, Data.languageIndex);

        // The dialog's positive button, pressed while English is active, switches the screen to
        // Urdu. idle() lets the posted work run before the check.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_language));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, urdu.getVisibility());
        assertEquals(2, Data.languageIndex);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawerFirst() {
        MainActivitys home = start(MainActivitys.class);
        NavigationView nav = home.findViewById(R.id.nav_view);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Drawers are moved without animation, so their state changes at once. Back with the
        // drawer open only closes it, and back with it closed finishes the activity.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertTrue(home.isFinishing());

        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_eco));
        Intent intent = started(MainActivity.class);
        assertEquals("ECONOMY", intent.getStringExtra("agenda"));
        // The drawer passes the current languageIndex to MainActivity as lag.
        assertEquals(Data.languageIndex, intent.getIntExtra("lag", -1));
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_news));
        started(NewsActivity.class);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_about));
        started(AboutActivity.class);
        // Returning true from onCreateOptionsMenu lets Android show the menu, and here it does so
        // for a plain menu.
        assertTrue(home.onCreateOptionsMenu(new android.widget.PopupMenu(home, nav).getMenu()));
    }

    @Test
    public void newsIconOpensNews() {
        MainActivitys home = start(MainActivitys.class);
        home.findViewById(R.id.newsImage).performClick();
        started(NewsActivity.class);
    }
}
