/*
 * Holds one history record as nine String fields, each with a plain setter and getter. Nothing is
 * parsed or checked here, so values that look numeric stay text and fields never set read as null.
 */
package com.velrodor.sportpie.entity;

public class SportHistoryEntity {

    /**
     * Every field is a String, counts included, so any arithmetic is up to the caller, which must
     * parse the text and handle both null and non-numeric values.
     */
    private String cal;
    private String date;
    private String inCome;
    private String kmcount;
    private String setps;
    private String time;
    private String type;
    private String uid;
    /**
     * Declared after the other fields but set and read the same way, and starts as null like them.
     */
    private String inComeCal;

    public String getInComeCal() {
        return inComeCal;
    }

    public void setInComeCal(String inComeCal) {
        this.inComeCal = inComeCal;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public String getCal() {
        return cal;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setInCome(String inCome) {
        this.inCome = inCome;
    }

    public String getInCome() {
        return inCome;
    }

    public void setKmcount(String kmcount) {
        this.kmcount = kmcount;
    }

    public String getKmcount() {
        return kmcount;
    }

    public void setSetps(String setps) {
        this.setps = setps;
    }

    public String getSetps() {
        return setps;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
