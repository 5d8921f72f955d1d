package com.velrodor.sportpie.entity;

/**
 * One row of the bill list: type 1 is a month title (groupName "yyyy-MM"), type 0 a bill.
 */
public class Item extends Bill {
    public int type;
    public String groupName;

    public Item(int type, String groupName) {
        super(null);
        this.type = type;
        this.groupName = groupName;
    }

    public Item(int type, Bill bill) {
        super(bill);
        this.type = type;
    }
}
