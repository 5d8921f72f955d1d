/*
 * Read-only notice. NoticeAdapter shows its title, content and time, and does not read url.
 */
package com.velrodor.sportpie.entity;

public class NoticeEntity {
    private String title;
    private String content;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
