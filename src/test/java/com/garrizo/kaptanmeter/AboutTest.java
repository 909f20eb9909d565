/*
 * Starts AboutActivity through AppTestBase. It checks that the body text renders one clickable
 * link that asks Android to view it, and that three drawer items each start the expected screen.
 */
package com.garrizo.kaptanmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.garrizo.kaptanmeter.News.NewsActivity;

import org.junit.Test;

/** The About screen: its text and links, and its drawer. */
public class AboutTest extends AppTestBase {

    @Test
    public void aboutTextHasAWorkingLink() {
        AboutActivity about = start(AboutActivity.class);
        TextView text = about.findViewById(R.id.text2);
        // Without LinkMovementMethod the span would be drawn but taps on it would do nothing, so
        // this is checked before the link itself.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        // The test fails if the text gains or loses a link.
        assertEquals(1, links.length);
        links[0].onClick(text);
        Intent intent = org.robolectric.Shadows.shadowOf(about).getNextStartedActivity();
        // Only the view action is checked, not the address the link points to.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
    }

    @Test
    public void drawerOpensHomeAgendasAndNews() {
        AboutActivity about = start(AboutActivity.class);
        NavigationView nav = about.findViewById(R.id.nav_view);
        about.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
        // started() takes the next queued start request, so each check must follow its own
        // selection in this order.
        started(MainActivitys.class);
        about.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_aw));
        // The extra carries the agenda's display name into MainActivity.
        assertEquals("AGRICULTURE & WATER", started(MainActivity.class).getStringExtra("agenda"));
        about.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_news));
        started(NewsActivity.class);
    }
}
