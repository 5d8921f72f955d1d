/*
 * Mutable record of six public fields, filled by a copying constructor or a field-by-field one.
 */
package com.velrodor.sportpie.entity;

public class Bill {
    // 金额
    public 	String count;
    // 日期
    public Long date;
    // 描述
    public 	String desc;
    // 图标
    public String icon;
    // 类型
    public String types;


    public String coinName;

    /**
     * A null argument returns early, leaving every field null; otherwise references are copied,
     * which yields an independent copy because String and Long are immutable.
     */
    public Bill(Bill other) {
        if (other == null) return;
        this.count = other.count;
        this.date = other.date;
        this.desc = other.desc;
        this.icon = other.icon;
        this.types = other.types;
        this.coinName = other.coinName;
    }

    public Bill(String count, Long date, String desc, String icon, String types, String coinName) {
        this.count = count;
        this.date = date;
        this.desc = desc;
        this.icon = icon;
        this.types = types;
        this.coinName = coinName;
    }
}
