/*
 * Holds two strings, a remaining time and a current price, with plain accessors. Neither is
 * parsed, and unset values read as null.
 */
package com.velrodor.sportpie.entity;

public class UpdateViewEntity {

    private String remainTime;
    private String currPrice;

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public String getCurrPrice() {
        return currPrice;
    }
}
