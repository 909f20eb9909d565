/*
 * Holds one stored article in mutable fields. DatabaseAccess fills it through the setters, one
 * column at a time, when reading, and reads it through the getters when writing.
 * NewsAdapterOffline binds its title, description, name and publishedAt. Each field matches one
 * column of the news table.
 */
package com.garrizo.kaptanmeter.News.OfflineData;

/**
 * One stored article, as DatabaseAccess keeps it for reading offline.
 */
public class OfflineDBs {

    /**
     * Shown in the row's source view by NewsAdapterOffline. Like every field here it stays null
     * when its column holds NULL, because Cursor.getString returns null for such a column.
     */
    private String Name;
    private String Title;
    private String Description;
    private String Author;
    private String Url;
    private String UrlToImage;
    private String PublishedAt;
    private String Content;

    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }
    public String getTitle() {
        return Title;
    }
    public void setTitle(String title) {
        Title = title;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public String getAuthor() {
        return Author;
    }
    public void setAuthor(String author) {
        Author = author;
    }
    public String getUrl() {
        return Url;
    }
    public void setUrl(String url) {
        Url = url;
    }
    public String getUrlToImage() {
        return UrlToImage;
    }
    public void setUrlToImage(String urlToImage) {
        UrlToImage = urlToImage;
    }
    public String getPublishedAt() {
        return PublishedAt;
    }
    public void setPublishedAt(String publishedAt) {
        PublishedAt = publishedAt;
    }
    public String getContent() {
        return Content;
    }
    public void setContent(String content) {
        Content = content;
    }
}
