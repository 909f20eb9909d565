package com.garrizo.kaptanmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.database;
import com.garrizo.kaptanmeter.News.NewsActivity;
import com.garrizo.kaptanmeter.News.NewsDetail;
import com.garrizo.kaptanmeter.News.OfflineData.DatabaseAccess;
import com.garrizo.kaptanmeter.News.OfflineData.NewsAdapterOffline;
import com.garrizo.kaptanmeter.News.OfflineData.OfflineDBs;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The news list online and offline, the news detail and its comments. */
public class NewsTest extends AppTestBase {

    private Process server;
    private final String vmName = System.getProperty("java.vm.name");

    @org.junit.Before
    public void runAsOnAndroid() {
        // Retrofit hands its callbacks to the main thread only on Android's VM, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Takes the first line the process prints as the port; stderr is merged into the same stream,
     * so that line must be the port for the base URL to be usable.
     */
    private void startNewsServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/news_server.py", "0").redirectErrorStream(true).start();
        String port = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        System.setProperty("news.base.url", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopNewsServer() {
        if (server != null) {
            server.destroy();
        }
        System.setProperty("java.vm.name", vmName);
        System.clearProperty("news.base.url");
        System.clearProperty("facebook.account.id");
        System.clearProperty("facebook.account.name");
        System.clearProperty("facebook.account.email");
    }

    /**
     * Polls at most 100 times, 100 ms apart (about 10 seconds), and stops early once the list has
     * an adapter or any toast was shown. idle() runs the main-looper tasks, where the network
     * callbacks land. On timeout it still returns the list, and the caller's asserts then fail on
     * the missing adapter.
     */
    private static RecyclerView awaitList(NewsActivity news) throws InterruptedException {
        RecyclerView list = news.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.getAdapter() == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the offline store, reads every saved article's title in the order the store returns
     * them, and closes it again.
     */
    private static List<String> stored() {
        DatabaseAccess access = DatabaseAccess.getInstance(app());
        access.open();
        List<String> titles = new ArrayList<>();
        for (OfflineDBs article : access.getNewsData(app())) {
            titles.add(article.getTitle());
        }
        access.close();
        return titles;
    }

    @Test
    public void onlineListsMatchingArticlesNewestFirstAndStoresThem() throws Exception {
        startNewsServer();
        RecyclerView list = awaitList(start(NewsActivity.class));
        List<String> expected = Arrays.asList("Tree planting drive reaches new districts", "Opposition questions the pace of reform",
                "Cabinet reviews the first 100 days plan", "Housing scheme registration opens");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(expected.get(0), text(row(list, 0), R.id.news_title));
        assertEquals("Morning Star Weekly", text(row(list, 0), R.id.news_source));
        // Equal lists mean the online answer was saved to the offline store in the same
        // newest-first order as shown.
        assertEquals(expected, stored());
    }

    @Test
    public void answerAfterTheListIsClosedIsLeftAlone() throws Exception {
        startNewsServer();
        // The activity is destroyed before the server can answer; the sleep and idle below then
        // let any late answer arrive.
        launch(NewsActivity.class, new Intent(app(), NewsActivity.class)).pause().stop().destroy();
        Thread.sleep(1000);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void failedCallShowsItsToast() throws Exception {
        // Points the client at a port where the news server is not running, so the call is
        // expected to fail and show its toast.
        System.setProperty("news.base.url", "http://127.0.0.1:9/");
        awaitList(start(NewsActivity.class));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));
    }

    @Test
    public void offlineListsTheStoredArticles() {
        OfflineDBs first = new OfflineDBs(), second = new OfflineDBs();
        first.setTitle("Stored one");
        first.setName("Daily Ledger");
        second.setTitle("Stored two");
        DatabaseAccess access = DatabaseAccess.getInstance(app());
        access.open();
        access.UpdateNewsData(new ArrayList<>(Arrays.asList(first, second)));
        access.close();
        // Switches the app to offline before the start, so the activity must pick the offline
        // adapter that reads the two stored articles.
        offline();
        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter() instanceof NewsAdapterOffline);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Stored two", text(row(list, 1), R.id.news_title));
        // The second article was given no name, so the source is checked on the first row.
        assertEquals("Daily Ledger", text(row(list, 0), R.id.news_source));
    }

    @Test
    public void rowOpensDetailWhichRecordsTheTitleAndBackReturns() throws Exception {
        startNewsServer();
        RecyclerView list = awaitList(start(NewsActivity.class));
        // Row 2 is the third article in the newest-first order, "Cabinet reviews the first 100
        // days plan".
        row(list, 2).performClick();
        NewsDetail detail = follow(NewsDetail.class);
        assertEquals("Cabinet reviews the first 100 days plan", ((TextView) detail.findViewById(R.id.Point_Title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.Point_Detail)).getText().toString().startsWith("Prime Minister"));
        // The detail screen saves the title in the "newstitle" preferences with the title as both
        // key and value.
        assertEquals("Cabinet reviews the first 100 days plan",
                app().getSharedPreferences("newstitle", Context.MODE_PRIVATE).getString("Cabinet reviews the first 100 days plan", null));
        detail.onBackPressed();
        started(NewsActivity.class);
        assertTrue(detail.isFinishing());
    }

    private static List<String> cards(NewsDetail detail) {
        List<String> texts = new ArrayList<>();
        collect(detail.findViewById(R.id.comment_section), texts);
        return texts;
    }

    /**
     * Walks the tree depth first and keeps each non-empty TextView's text in layout order; an
     * EditText is a TextView too, so typed text would also be collected.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private NewsDetail openDetail(String title) {
        // Sticky, so the event is still delivered when NewsDetail registers during its start.
        EventBus.getDefault().postSticky(new database(title, "A description"));
        return start(NewsDetail.class);
    }

    @Test
    public void signedInUserPostsACommentThatComesBackFromTheCache() {
        System.setProperty("facebook.account.id", "1001");
        System.setProperty("facebook.account.name", "Ayesha Khan");
        System.setProperty("facebook.account.email", "ayesha@example.org");
        NewsDetail detail = openDetail("Budget 2.0 approved");
        assertEquals(View.GONE, detail.findViewById(R.id.commentbox).getVisibility());
        assertEquals(Arrays.asList("Kaptan's Lover!", "Now You can feedback on Kaptan's news!\nJust Login and give us your feedback.."), cards(detail));
        detail.findViewById(R.id.login_button).performClick();
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commentbox).getVisibility());
        assertEquals("ayesha@example.org", app().getSharedPreferences("FBProfile", Context.MODE_PRIVATE).getString("email", null));

        ((EditText) detail.findViewById(R.id.usercomment)).setText("Good progress");
        detail.findViewById(R.id.btn_comment).performClick();
        assertTrue(cards(detail).containsAll(Arrays.asList("Ayesha Khan", "Good progress")));
        final DataSnapshot[] saved = new DataSnapshot[1];
        // The title's "." appears as "_" in the path, as Firebase keys may not contain ".". The
        // assert below reads saved[0] at once, so it relies on the listener being called during
        // addValueEventListener.
        FirebaseDatabase.getInstance().getReference("comments/Budget 2_0 approved").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                saved[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        assertEquals("Good progress", saved[0].child("1001_1").getValue(com.garrizo.kaptanmeter.Data_Models.UserComments.class).UserComment);

        // left by the news link, not Back
        detail.findViewById(R.id.newsImage).performClick();
        NewsDetail again = openDetail("Budget 2.0 approved");
        List<String> shown = cards(again);
        // The cached comment comes first, ahead of the default cards.
        assertEquals(Arrays.asList("Ayesha Khan", "Good progress"), shown.subList(0, 2));
        ViewGroup section = again.findViewById(R.id.comment_section);
        int before = section.getChildCount();
        // Clicking a card removes it from the section, leaving one child fewer.
        section.getChildAt(0).performClick();
        assertEquals(before - 1, section.getChildCount());

        again.findViewById(R.id.login_button).performClick();
        idle();
        ((EditText) again.findViewById(R.id.usercomment)).setText("Keep going");
        again.findViewById(R.id.btn_comment).performClick();
        assertEquals("Good progress", saved[0].child("1001_1").getValue(com.garrizo.kaptanmeter.Data_Models.UserComments.class).UserComment);
        // The second comment gets key 1001_2 and the first stays at 1001_1, so the per-user count
        // continues across visits.
        assertEquals("Keep going", saved[0].child("1001_2").getValue(com.garrizo.kaptanmeter.Data_Models.UserComments.class).UserComment);
    }

    @Test
    public void closedDetailStopsCachingComments() {
        EventBus.getDefault().postSticky(new database("Comment title three", "A description"));
        ActivityController<NewsDetail> detail = launch(NewsDetail.class, new Intent(app(), NewsDetail.class));
        detail.pause().stop().destroy();
        // Written after the destroy, this comment must not reach the title's preferences, where
        // "Size" stays at its default 0.
        FirebaseDatabase.getInstance().getReference("comments/Comment title three/7_1").setValue(new com.garrizo.kaptanmeter.Data_Models.UserComments("7", "Sara", "s@example.org", "Later"));
        assertEquals(0, app().getSharedPreferences("Comment title three", Context.MODE_PRIVATE).getInt("Size", 0));
    }

    @Test
    public void loginWithoutAnAccountIsCancelled() {
        NewsDetail detail = openDetail("Comment title two");
        detail.findViewById(R.id.login_button).performClick();
        idle();
        assertEquals("LogIn Activity Canceled!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.commentbox).getVisibility());
    }
}
