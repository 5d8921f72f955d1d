/*
 * Holds eleven values for one pool record, mixing doubles, ints and Strings, each behind a plain
 * setter and getter with no checks or derived state.
 */
package com.velrodor.sportpie.entity;

public class PoolBillEntity {

    /**
     * hasReleaseTotal, amout and todayMoney are doubles that default to 0.0 and round in binary,
     * so summing 0.1 ten times gives 0.9999999999999999, not 1.0.
     */
    private double hasReleaseTotal;
    /**
     * isExpire and isSpeed are ints rather than booleans, so any int is stored and an unset value
     * reads 0.
     */
    private int isExpire;
    private int isSpeed;
    /**
     * rate stays a String, so it must be parsed before use with the double amounts.
     */
    private String rate;
    private String startTime;
    private double amout;
    private String expireTime;
    /**
     * month is an int independent of startTime and expireTime; setting it changes neither string.
     */
    private int month;
    private String coin;
    private double todayMoney;
    private String orderId;

    public void setHasReleaseTotal(double hasReleaseTotal) {
        this.hasReleaseTotal = hasReleaseTotal;
    }
    public double getHasReleaseTotal() {
        return hasReleaseTotal;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }
    public int getIsExpire() {
        return isExpire;
    }

    public void setIsSpeed(int isSpeed) {
        this.isSpeed = isSpeed;
    }
    public int getIsSpeed() {
        return isSpeed;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
    public String getRate() {
        return rate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getStartTime() {
        return startTime;
    }

    public void setAmout(double amout) {
        this.amout = amout;
    }
    public double getAmout() {
        return amout;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
    public String getExpireTime() {
        return expireTime;
    }

    public void setMonth(int month) {
        this.month = month;
    }
    public int getMonth() {
        return month;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setTodayMoney(double todayMoney) {
        this.todayMoney = todayMoney;
    }
    public double getTodayMoney() {
        return todayMoney;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getOrderId() {
        return orderId;
    }

}
