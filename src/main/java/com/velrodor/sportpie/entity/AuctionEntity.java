/*
 * Holds eleven auction values, all as Strings, each behind a plain setter and getter that store
 * and return the value with no parsing, checks or side effects. Prices and times stay text, so any
 * arithmetic or date handling happens in the caller after conversion.
 */
package com.velrodor.sportpie.entity;

public class AuctionEntity {

    /**
     * Unset fields stay null; since no field is derived from another, changing currentPrice or
     * addPrice never updates basePrice or any other field.
     */
    private String addPrice;
    private String apid;
    private String basePrice;
    private String coinName;
    private String currentPrice;
    /**
     * endTime, startTime and remainTime are separate strings; remainTime is stored as given, not
     * computed from the other two.
     */
    private String endTime;
    private String expire;
    private String goodsImg;
    private String goodsName;
    private String remainTime;
    private String startTime;

    public void setApid(String apid) {
        this.apid = apid;
    }
    public String getApid() {
        return apid;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }
    public String getGoodsImg() {
        return goodsImg;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
    public String getExpire() {
        return expire;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getStartTime() {
        return startTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
    public String getRemainTime() {
        return remainTime;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }
    public String getAddPrice() {
        return addPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getEndTime() {
        return endTime;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
    public String getCoinName() {
        return coinName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getGoodsName() {
        return goodsName;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }
    public String getBasePrice() {
        return basePrice;
    }

}
