/*
 * Binds stored OfflineDBs articles into the same news_item rows and NewsAdapter.NewsHolder as the
 * online list, so tapping a row posts the same event and opens the same detail screen.
 */
package com.garrizo.kaptanmeter.News.OfflineData;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrizo.kaptanmeter.News.API.NewsAdapter;
import com.garrizo.kaptanmeter.R;

import java.util.List;

/**
 * Lists the stored articles, in the same rows as NewsAdapter.
 */
public class NewsAdapterOffline extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private final Context context;
    /**
     * The caller's list is kept as given, and its size is the row count.
     */
    private final List<OfflineDBs> articles;

    public NewsAdapterOffline(Context context, List<OfflineDBs> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public NewsAdapter.NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsAdapter.NewsHolder(LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsAdapter.NewsHolder holder, int position) {
        OfflineDBs article = articles.get(position);
        // The stored name goes in the slot where NewsAdapter puts the source name, so rows in both
        // lists look the same.
        holder.bind(article.getTitle(), article.getDescription(), article.getName(), article.getPublishedAt());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
