/*
 * Shows a list of news articles, fetched with Retrofit when a network is active and read from a
 * local database when it is not. A progress dialog covers the load and is dismissed by whichever
 * path finishes it. After a successful fetch, the articles are displayed through NewsAdapter and
 * also converted into OfflineDBs rows that DatabaseAccess stores, so the offline path can later
 * show them through NewsAdapterOffline.
 */
package com.garrizo.kaptanmeter.News;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.garrizo.kaptanmeter.News.API.Article;
import com.garrizo.kaptanmeter.News.API.NewsAdapter;
import com.garrizo.kaptanmeter.News.API.ProfileDAta;
import com.garrizo.kaptanmeter.News.API.RetrofitInterface;
import com.garrizo.kaptanmeter.News.OfflineData.DatabaseAccess;
import com.garrizo.kaptanmeter.News.OfflineData.NewsAdapterOffline;
import com.garrizo.kaptanmeter.News.OfflineData.OfflineDBs;
import com.garrizo.kaptanmeter.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    NewsAdapter adapter;
    /**
     * Static, so every instance shares one list. onCreate resets it to empty, and getOfflineNews
     * replaces it with the database contents.
     */
    static  ArrayList<OfflineDBs> offlineDBs;
    DatabaseAccess databaseAccess;
    NewsAdapterOffline offlineadapter;
    ProgressDialog progressDoalog;
    /** The news request while it runs; cancelled when the activity is destroyed. */
    private Call<ProfileDAta> newsCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        offlineDBs = new ArrayList<>();
        databaseAccess = DatabaseAccess.getInstance(NewsActivity.this);

        progressDoalog = new ProgressDialog(NewsActivity.this);
        progressDoalog.setMessage("Loading....");
        // Shown before either path is chosen; the online callbacks or getOfflineNews dismiss it.
        progressDoalog.show();

        if(isOnline()){

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(System.getProperty("news.base.url", "https://newsapi.org/")).addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build());

            Retrofit retrofit = builder.build();
            RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

            newsCall = retrofitInterface.getRecentNews();
            // enqueue runs the request off the main thread. On Android, Retrofit delivers the
            // callbacks on the main thread, so views and toasts can be touched there. A call
            // cancelled in onDestroy ends in onFailure, which then leaves the gone activity alone.
            newsCall.enqueue(new Callback<ProfileDAta>() {
                @Override
                public void onResponse(Call<ProfileDAta> call, Response<ProfileDAta> response) {
                    progressDoalog.dismiss();
                    // Retrofit gives a null body for an unsuccessful HTTP status, so that case
                    // lands on the "No data found!" branch.
                    if (response.body() != null) {
                        getNewsList(response.body());
                        Toast.makeText(NewsActivity.this, "Size :"+response.body().getArticles().size(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NewsActivity.this, "No data found!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileDAta> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Runs only for real failures, such as no connection or a parse error, so the
                    // dialog never stays on screen after one.
                    progressDoalog.dismiss();
                    Toast.makeText(NewsActivity.this, "Something went wrong...Please try later!\n" +":"+t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        }else {
            getOfflineNews();
            Toast.makeText(NewsActivity.this, "Enable Internet Connection Please..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attaches the online adapter and stores the same articles for offline use. The database write
     * runs on the main thread before the list appears.
     */
    private void getNewsList(ProfileDAta response) {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new NewsAdapter(NewsActivity.this, response.getArticles());
        setOfflineNews(response.getArticles());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(NewsActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Stays null when onCreate took the offline path, because no request was made.
        if (newsCall != null) {
            newsCall.cancel();
        }
        super.onDestroy();
    }

    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A network that is still connecting already counts as online, so the request may then end
        // in onFailure.
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    private void setOfflineNews(List<Article> articles) {
        OfflineDBs off;
        // Converts each Article into an OfflineDBs row field by field; an empty list adds nothing
        // and still reaches the database update.
        for (int i= 0; i<articles.size();i++){
            off = new OfflineDBs();
            off.setName(articles.get(i).getSource().getName());
            off.setTitle(articles.get(i).getTitle());
            off.setDescription(articles.get(i).getDescription());
            off.setAuthor(articles.get(i).getAuthor());
            off.setUrl(articles.get(i).getUrl());
            off.setUrlToImage(articles.get(i).getUrlToImage());
            off.setPublishedAt(articles.get(i).getPublishedAt());
            off.setContent(articles.get(i).getContent());
            // onCreate emptied the list, so it holds only this fetch's rows unless the method runs
            // twice.
            offlineDBs.add(off);
        }
        setOfflineNews();
    }
    private void getOfflineNews(){
        // The database is opened only around the read and closed straight after.
        databaseAccess.open();
        offlineDBs = databaseAccess.getNewsData(NewsActivity.this);
        databaseAccess.close();

        recyclerView = findViewById(R.id.recycler_view);
        offlineadapter = new NewsAdapterOffline(NewsActivity.this, offlineDBs);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(NewsActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        // On the offline path this is the only place the dialog is dismissed.
        progressDoalog.dismiss();
        recyclerView.setAdapter(offlineadapter);

    }

    // Stores the fetched articles in the local database for offline reading
    private void setOfflineNews() {
        databaseAccess.open();
        // The toast reads the first and last rows, so it is skipped on an empty list, where get(0)
        // would throw.
        if (!offlineDBs.isEmpty()) {
            Toast.makeText(NewsActivity.this, "size"+offlineDBs.get(0).getTitle()+"and last :"+offlineDBs.get(offlineDBs.size() - 1).getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Receives every row converted from this fetch, inside the same open/close bracket.
        databaseAccess.UpdateNewsData(offlineDBs);
        databaseAccess.close();
    }

}
