/*
 * Holds one article from the news service's JSON answer in private fields that are read only
 * through getters and are never set here, so a field stays null when the answer lacks it.
 */
package com.garrizo.kaptanmeter.News.API;

/**
 * One article of the news service's answer, as Gson reads it.
 */
public class Article {

    /**
     * Source can be null, so NewsAdapter checks it before asking for a name.
     */
    private Source source;
    private String author;
    private String title;
    private String description;
    private String url;
    private String urlToImage;
    private String publishedAt;
    private String content;

    public Source getSource() {
        return source;
    }
    public String getAuthor() {
        return author;
    }
    public String getTitle() {
        return title;
    }
    public String getDescription() {
        return description;
    }
    public String getUrl() {
        return url;
    }
    public String getUrlToImage() {
        return urlToImage;
    }
    public String getPublishedAt() {
        return publishedAt;
    }
    public String getContent() {
        return content;
    }
}
