package com.garrizo.kaptanmeter.News.API;

import java.util.List;

/**
 * The body of the news service's answer, as Gson reads it.
 */
public class ProfileDAta {

    private String status;
    private int totalResults;
    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }
}
