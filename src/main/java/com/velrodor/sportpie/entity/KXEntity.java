/*
 * Holds one item of fourteen fields, with a plain setter and getter for each that stores and
 * returns the value unchanged.
 */
package com.velrodor.sportpie.entity;

import java.util.List;

public class KXEntity {

    /**
     * id, grade, up_counts and down_counts are typed Object, so any value, including null, is
     * stored, and a caller must check its runtime type before casting or risk a
     * ClassCastException.
     */
    private Object id;
    private String content;
    private String content_prefix;
    private String link_name;
    private String link;
    private Object grade;
    private String sort;
    private String highlight_color;
    /**
     * images holds the list reference as set; Images elements are instances of a non-static inner
     * class and need an enclosing KXEntity to be created.
     */
    private List<Images> images;
    /**
     * created_at is a primitive int, so it reads as 0 when unset and holds values only up to
     * 2147483647.
     */
    private int created_at;
    private Object up_counts;
    private Object down_counts;
    /**
     * zan_status and readings are Strings, so no numeric parsing or range check happens here; the
     * getters return exactly the string last set.
     */
    private String zan_status;
    private String readings;

    public void setId(Object id) {
        this.id = id;
    }
    public Object getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setContent_prefix(String content_prefix) {
        this.content_prefix = content_prefix;
    }
    public String getContent_prefix() {
        return content_prefix;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public String getLink() {
        return link;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }
    public Object getGrade() {
        return grade;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
    public String getSort() {
        return sort;
    }

    public void setHighlight_color(String highlight_color) {
        this.highlight_color = highlight_color;
    }
    public String getHighlight_color() {
        return highlight_color;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }
    public List<Images> getImages() {
        return images;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }
    public int getCreated_at() {
        return created_at;
    }

    public void setUp_counts(Object up_counts) {
        this.up_counts = up_counts;
    }
    public Object getUp_counts() {
        return up_counts;
    }

    public void setDown_counts(Object down_counts) {
        this.down_counts = down_counts;
    }
    public Object getDown_counts() {
        return down_counts;
    }

    public void setZan_status(String zan_status) {
        this.zan_status = zan_status;
    }
    public String getZan_status() {
        return zan_status;
    }

    public void setReadings(String readings) {
        this.readings = readings;
    }
    public String getReadings() {
        return readings;
    }

    public class Images {
    }
}
