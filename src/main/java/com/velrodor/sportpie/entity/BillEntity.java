/*
 * Read-only record of one bill entry. Every field, including count, is kept as a String, and there
 * are no setters.
 */
package com.velrodor.sportpie.entity;

/**
 * date is "yyyy-MM-dd HH:mm:ss".
 */
public class BillEntity {
    private String count;
    private String date;
    private String desc;
    private String icon;
    private String type;
    private String coinName;

    public String getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getCoinName() {
        return coinName;
    }
}
