/*
 * Shows the about screen, with a toolbar, a side navigation drawer and a text view whose links can
 * be tapped. Most drawer items open another screen. The six agenda topics first store their name
 * in the shared static Data.Name. They then start MainActivity with that name under the "agenda"
 * extra and Data.languageIndex under the "lag" extra, which MainActivity uses to choose its lists.
 * Pressing back closes an open drawer before it leaves the screen.
 */
package com.garrizo.kaptanmeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.Data;
import com.garrizo.kaptanmeter.News.NewsActivity;

public class AboutActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the toolbar's drawer button and opens or closes the drawer when it is
        // tapped. syncState matches the icon to the drawer's current state, so it must run after
        // the listener is added.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        TextView textView = findViewById(R.id.text2);
        // Without LinkMovementMethod, links in the text are drawn but taps on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, so the first press only closes it and the second
        // leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activitys, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No action bar items are handled here; defer to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch compares against a menu item id, and at most one matches. Ids not listed
        // only close the drawer.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Opens MainActivitys, a different class from the MainActivity the agenda items start.
            Intent intent = new Intent(this,MainActivitys.class);
            startActivity(intent);
        } else if (id == R.id.nav_language) {
            // Language item does nothing on this screen.
        } else if (id == R.id.nav_Gov) {
            // Data.Name is static, so the chosen topic stays visible to other code after this
            // screen is gone. The same string also goes in the extra.
            Data.Name = "GOVERNANCE";
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("agenda", Data.Name);
            // These intents are built on the application context rather than the activity.
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity picks one set of arrays only when this value is exactly 1, and the
            // other set for any other value.
            intent.putExtra("lag", Data.languageIndex);
            startActivity(intent);

        } else if (id == R.id.nav_Federation) {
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
            Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
            startActivity(intent);

        }

        // Runs after every selection, including ids that match no branch. Returning true marks the
        // item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
