/*
 * Shows one news item that arrives as a sticky EventBus event, with a Facebook login that reveals
 * a comment box and comments stored in Firebase under comments/<title>. When the item arrives,
 * onMessageEvent fills the text views, attaches a listener that mirrors the title's comments into
 * a SharedPreferences file named after the title, and then builds cards from that file. Posting
 * writes to Firebase under a key made from the user id and a counter kept in "newstitle", and adds
 * a card straight to the screen. The Graph profile request after login sets name, email and
 * userID, which AddnewComment and createComments use, so posting relies on login having completed.
 */
package com.garrizo.kaptanmeter.News;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrizo.kaptanmeter.Data_Models.UserComments;
import com.garrizo.kaptanmeter.Data_Models.database;
import com.garrizo.kaptanmeter.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.login.widget.ProfilePictureView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetail extends AppCompatActivity {

    TextView title;
    TextView desc;
    Context context;
    ProgressBar rlProgress;
    /**
     * Set only by the Graph profile callback after login, so they are null until that request
     * succeeds.
     */
    String email, name, userID;
    LinearLayout comment_section;
    CardView commentbox;
    String usercomments;
    /**
     * pref ("newstitle") holds both the seen titles and the "Increment" counter, and OnComments is
     * reopened per title as the comment cache.
     */
    SharedPreferences pref, prefFB, prefuserIncrement, OnComments;
    SharedPreferences.Editor editor, editorFB, editoruserIncrement, oneditor;
    private ProfilePictureView cmt_pic;
    private LoginButton loginButton;
    private CallbackManager callbackManager;
    private DatabaseReference mDatabase;
    /** Keeps this title's comment cache current; removed when the activity is destroyed. */
    private ValueEventListener commentsListener;
    private Button btn_comment;
    private EditText usercomment;
    private TextView username;
    private final String TAG = "NewDetail:";
    ArrayList<String> list = new ArrayList<>();
    /**
     * Suffix for the next comment key; onCreate replaces this default with the stored counter.
     */
    private int UserIncreement = 1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Typeface.createFromAsset(getAssets(), "font3.ttf");
        pref = getApplicationContext().getSharedPreferences("newstitle", MODE_PRIVATE);
        editor = pref.edit();

        // The counter is read from "newstitle" (pref), and AddnewComment and onBackPressed write it
        // through editoruserIncrement, which was also taken from pref. So both the read and the
        // write use the same file.
        prefuserIncrement = getSharedPreferences("UserIDIncrement", MODE_PRIVATE);
        editoruserIncrement = pref.edit();

        // With nothing stored yet the counter starts at 1, so a user's first comment key is
        // <id>_1.
        int increment = pref.getInt("Increment", 1);
        UserIncreement = increment;

        rlProgress = findViewById(R.id.pb_loading);
        rlProgress.setVisibility(View.INVISIBLE);
        title = findViewById(R.id.Point_Title);
        desc = findViewById(R.id.Point_Detail);
        comment_section = findViewById(R.id.comment_section);
        commentbox = findViewById(R.id.commentbox);
        loginButton = findViewById(R.id.login_button);
        btn_comment = findViewById(R.id.btn_comment);
        usercomment = findViewById(R.id.usercomment);
        prefFB = getSharedPreferences("FBProfile", MODE_PRIVATE);
        editorFB = prefFB.edit();
        // The login callback must be registered before the button can be used, so this runs before
        // any click handler.
        FBLogin();
        // Posts the typed comment under the signed-in profile and shows it as a card.
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usercomments = usercomment.getText().toString();
                AddnewComment(userID, name, email, usercomments);
                createComments(name, usercomments, userID);
                usercomment.setText("");
            }
        });


        //Custom Action Bar
        getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.tvTitle))
                .setText("Latest news");

        ((LinearLayout)getSupportActionBar().getCustomView().findViewById(R.id.newsImage))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(NewsDetail.this, NewsActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intentData) {
        // Login results come back through this method, so without the forward the LoginButton
        // callback in FBLogin would never fire.
        callbackManager.onActivityResult(requestCode, responseCode, intentData);
        super.onActivityResult(requestCode, responseCode, intentData);
    }
/**
 * The listener is attached to the whole "comments" node until the activity is destroyed or the
 * comments are loaded again, so any change under it meanwhile rewrites this title's cache.
 * Entries are stored as Id<n>, Name_<n>, Email_<n> and Comment_<n>, with n starting at 0, plus
 * "Size". For example, three children give indexes 0 to 2 and a Size of 3.
 */
private void GetpreviousComments(final String newsTitle){
    OnComments = getSharedPreferences(newsTitle, MODE_PRIVATE);
    oneditor = OnComments.edit();
    final String titleKey = commentKey(newsTitle);

    mDatabase = FirebaseDatabase.getInstance().getReference("comments");
    // Detaching the previous listener keeps reloads from stacking listeners that would each
    // rewrite the cache.
    if (commentsListener != null) {
        mDatabase.removeEventListener(commentsListener);
    }

    commentsListener = mDatabase.addValueEventListener(new ValueEventListener() {

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            int count = 0;
            if (dataSnapshot.hasChildren()) {
                String key = dataSnapshot.child(titleKey).getKey();
                if (key.equals(titleKey)) {
                    // Children come in Firebase's key order, so index n follows the order of their
                    // keys, not the order they were posted.
                    for (DataSnapshot snapshot : dataSnapshot.child(titleKey).getChildren()) {
                        UserComments addTowardList = snapshot.getValue(UserComments.class);

                        // The same editor is reused for every child, and nothing is written to
                        // disk until apply below.
                        oneditor.putString("Id" + count, addTowardList.UserID);
                        oneditor.putString("Name_" + count, addTowardList.UserName);
                        oneditor.putString("Email_" + count, addTowardList.UserEmail);
                        oneditor.putString("Comment_" + count, addTowardList.UserComment);

                        count++;
                    }
                    // Size is written even when the title has no children, giving 0; if the whole
                    // "comments" node is empty nothing is written and the old cache stays. Entries
                    // past Size from an earlier, longer load are left in place but never read.
                    oneditor.putInt("Size", count);
                    oneditor.apply();


                }

            }


        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // A denied or failed read shows the database message and leaves the cache unchanged.
            Toast.makeText(NewsDetail.this, "" + databaseError.getMessage(), Toast.LENGTH_LONG).show();
        }
    });



}

    private void LoadOflineComments(String TITLE) {
        OnComments = getSharedPreferences(TITLE, MODE_PRIVATE);

        comment_section.setVisibility(View.VISIBLE);
        // This runs on the main thread right after GetpreviousComments, and the listener's
        // callback also runs on the main thread, so the cards reflect the cache as it stood before
        // this load; new results show the next time the title is opened.
        int s = OnComments.getInt("Size",0);
        // The loop includes index Size, which has no stored entry, so its null name makes
        // createComments add the login prompt card. With Size 2, indexes 0 and 1 give comments and
        // index 2 gives the prompt.
        for (int i=0;i<=s;i++){
            String name = OnComments.getString("Name_"+i,null);
            String email = OnComments.getString("Email_"+i,null);
            String id = OnComments.getString("Id"+i,null);
            String comment = OnComments.getString("Comment_"+i,null);

           createComments(name, comment, id);
        }
    }

    private void FBLogin() {

        // The Graph request below reads email, so the button asks for that permission along with
        // the profile.
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));

        // Callback registration
        callbackManager = CallbackManager.Factory.create();
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The profile is fetched with the token from this login, and only its callback
                // reveals the comment box.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {

                                Log.v("LoginActivity", response.toString());
                                try {
                                    // getString throws if a field is absent, for example when
                                    // email was not granted. In that case none of the three values
                                    // are stored and the comment box stays hidden, because every
                                    // put comes after the reads.
                                    email = object.getString("email");
                                    name = object.getString("name");
                                    userID = object.getString("id");
                                    commentbox.setVisibility(View.VISIBLE);

                                    editorFB.putString("email", email);
                                    editorFB.putString("name", name);
                                    editorFB.putString("id", userID);
                                    editorFB.apply();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(NewsDetail.this, "Error :" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                Bundle parameters = new Bundle();
                // Restricts the response to these fields; the callback reads only email, name and
                // id.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                // Runs in the background; the success path above returns before the profile is
                // known.
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                // Cancelling leaves the comment box hidden and the profile fields unchanged.
                Toast.makeText(NewsDetail.this, "LogIn Activity Canceled!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(NewsDetail.this, "Error :" + exception.getCause(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(database event) {

        // Appends each title received, so a repeated delivery adds it again.
        list.add(event.getTitle());
        String Etitle = event.getTitle();
        String Edesc = event.getDesc();

        title.setText(Etitle);
        desc.setText(Edesc);
        // Listener first, then the cache read, so the cache is refreshed for the next visit while
        // the current one is drawn from what was already stored.
        GetpreviousComments(Etitle);
        LoadOflineComments(Etitle);


        // Either branch ends with the title saved under its own key in "newstitle".
        String Title = pref.getString(event.getTitle(), null);

        if (Title != null) {

            if (Title != event.getTitle()) {

                editor.putString(event.getTitle(), event.getTitle());

            }
            editor.apply();
        } else {
            editor.putString(event.getTitle(), event.getTitle());
            editor.apply();
        }

    }

    /**
     * Builds one card as image beside a column of name over comment. A null username turns the
     * card into the login prompt whatever comment is passed.
     */
    private void createComments(String username, String usercomment, String userid) {

        // Only INVISIBLE is checked, and LoadOflineComments has already set the section to VISIBLE
        // before it adds cards.
        if (comment_section.getVisibility() == View.INVISIBLE) {
            comment_section.setVisibility(View.VISIBLE);
        }

        CardView commentBox = new CardView(NewsDetail.this);
        LinearLayout linearLayout = new LinearLayout(NewsDetail.this);
        ProfilePictureView user_img = new ProfilePictureView(NewsDetail.this);
        LinearLayout textColumn = new LinearLayout(NewsDetail.this);
        TextView name = new TextView(NewsDetail.this);
        TextView comment = new TextView(NewsDetail.this);
        TextView space = new TextView(NewsDetail.this);

        RelativeLayout.LayoutParams commentBoxLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentBoxLayout.setMargins(5, 5, 5, 5);
        commentBox.setLayoutParams(commentBoxLayout);
        commentBox.setRadius(10);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(llLayout);
        // The constructor takes pixels, so the picture is 100 by 100 pixels whatever the screen
        // density.
        RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(100, 100);
        imageLayout.setMargins(10, 10, 10, 10);
        user_img.setPadding(2, 2, 2, 2);
        user_img.setLayoutParams(imageLayout);

        // Cached entries without an id, and the extra prompt entry, fall back to a fixed profile
        // id.
        if (userid != null) {

            user_img.setProfileId(userid);

        } else {
            user_img.setProfileId("YOUR_DEFAULT_PROFILE_ID");
        }

        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setLayoutParams(llLayout);
        LinearLayout.LayoutParams nameLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        name.setLayoutParams(nameLayout);
        name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        if (username != null) {
            name.setText(username);
        } else {
            name.setText("Kaptan's Lover!");
        }

        name.setTextSize(12);
        LinearLayout.LayoutParams commentLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        commentLayout.setMargins(0,10,0,5);
        comment.setLayoutParams(commentLayout);


        // The test is on the name, not the comment, so a null name replaces even a real comment
        // with the prompt text.
        if (username != null) {
            comment.setText(usercomment);
        } else {
            comment.setText("Now You can feedback on Kaptan's news!\nJust Login and give us your feedback..");
        }
        comment.setTextSize(10);

        textColumn.addView(name);
        textColumn.addView(comment);


        linearLayout.addView(user_img);
        linearLayout.addView(textColumn);


        LinearLayout.LayoutParams space_arrangement = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        space_arrangement.setMargins(0,0,0,0);
        space.setLayoutParams(space_arrangement);
        // A zero-size text view used only as spacing inside the card.
        space.setTextSize(0);
        commentBox.addView(linearLayout);
        commentBox.addView(space);

        commentBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(NewsDetail.this, "Want To Delete IT!", Toast.LENGTH_SHORT).show();
                // Removes the card from the screen only; the Firebase entry and the cached copy
                // remain, so it comes back on the next load.
                comment_section.removeView(view);
            }
        });

        // Cards are appended, so a newly posted comment goes below the ones loaded from the cache.
        comment_section.addView(commentBox);

    }

    /**
     * Writes to comments/<shown title>/<id>_<counter>. For an id of 42 and a counter of 3, the key
     * is "42_3" and the next one is "42_4". setValue replaces anything already at that key. The
     * title becomes a path segment through commentKey.
     */
    private void AddnewComment(String id, String name, String email, String comment) {

        // This replaces mDatabase with the same "comments" reference that GetpreviousComments
        // uses, so onDestroy still detaches from the right place.
        mDatabase = FirebaseDatabase.getInstance().getReference("comments");
        UserComments userComments = new UserComments(id, name, email, comment);
        // The write has no completion callback, so the card and the counter change even if
        // Firebase rejects or delays it.
        mDatabase
                .child(commentKey(title.getText().toString()))
                .child(id + "_" + UserIncreement)
                .setValue(userComments);
        // The counter is saved at once, so a later launch resumes after this comment however the
        // screen is left.
        UserIncreement++;
        editoruserIncrement.putInt("Increment", UserIncreement).apply();

    }


    /** Firebase rejects keys that contain '.', '#', '$', '[' or ']', so each of them becomes '_'. */
    private static String commentKey(String title) {
        return title.replaceAll("[.#$\\[\\]]", "_");
    }

    @Override
    public void onBackPressed() {
        // Saves again the value AddnewComment already stored, so the counter is also kept when no
        // comment was posted since it was loaded.
        editoruserIncrement.putInt("Increment", UserIncreement);
        editoruserIncrement.apply();
        Intent i = new Intent(NewsDetail.this, NewsActivity.class);
        // Returns to an existing NewsActivity by clearing the activities above it;
        // super.onBackPressed then finishes this one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers the sticky news event at once, so onMessageEvent runs each time the
        // activity starts, after onCreate has found the views it fills.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While unregistered no events arrive; the next onStart registers again and the sticky
        // event is delivered again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (commentsListener != null) {
            // mDatabase is assigned in GetpreviousComments before the listener is, so it is set
            // whenever commentsListener is.
            mDatabase.removeEventListener(commentsListener);
        }
        super.onDestroy();
    }
}
