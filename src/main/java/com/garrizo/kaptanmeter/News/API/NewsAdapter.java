/*
 * Shows a list of Article objects in rows inflated from news_item. onBindViewHolder copies title,
 * description, source name and date into a NewsHolder. The holder's click handler reads the title
 * and description back from its own TextViews to build the event for the detail screen.
 * NewsAdapterOffline uses the same holder class, so any change to bind or onClick affects both
 * lists.
 */
package com.garrizo.kaptanmeter.News.API;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrizo.kaptanmeter.Data_Models.database;
import com.garrizo.kaptanmeter.News.NewsDetail;
import com.garrizo.kaptanmeter.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Lists the fetched articles. A tap on a row posts its title and description as a sticky
 * database event and opens NewsDetail.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private final Context context;
    /**
     * The caller's list is kept as given, and its size is what getItemCount reports.
     */
    private final List<Article> articles;

    public NewsAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        Article article = articles.get(position);
        // A missing source becomes a null name instead of being dereferenced, so an article
        // without one still binds.
        holder.bind(article.getTitle(), article.getDescription(),
                article.getSource() == null ? null : article.getSource().getName(), article.getPublishedAt());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * One news row, shared with NewsAdapterOffline.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The four views are looked up once when the holder is built and reused on every rebind.
         */
        final TextView title, description, source, date;

        public NewsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.news_title);
            description = itemView.findViewById(R.id.news_description);
            source = itemView.findViewById(R.id.news_source);
            date = itemView.findViewById(R.id.news_date);
            itemView.setOnClickListener(this);
        }

        public void bind(String title, String description, String source, String date) {
            this.title.setText(title);
            this.description.setText(description);
            this.source.setText(source);
            this.date.setText(date);
        }

        @Override
        public void onClick(View v) {
            // The event is built from what the row's TextViews show, not from the Article, so it
            // carries exactly the title and description bound last. A sticky post is kept by
            // EventBus for subscribers that register later.
            EventBus.getDefault().postSticky(new database(title.getText().toString(), description.getText().toString()));
            // The context comes from the clicked view because the static holder keeps no reference
            // to the adapter or its context.
            v.getContext().startActivity(new Intent(v.getContext(), NewsDetail.class));
        }
    }
}
