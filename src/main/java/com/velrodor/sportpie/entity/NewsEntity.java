/*
 * Read-only news item with title, content, author, publish time, thumbnail and url, all Strings.
 * published_time and its getter keep the underscore spelling.
 */
package com.velrodor.sportpie.entity;

public class NewsEntity {
    private String title;
    private String content;
    private String author;
    private String published_time;
    private String thumbnail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublished_time() {
        return published_time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
