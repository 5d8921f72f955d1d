/*
 * Holds one history record: six String fields and two int status codes, each with a plain getter
 * and setter that does no checking or conversion.
 */
package com.velrodor.sportpie.entity;

public class AuctionHistoryEntity {

    private String amid;
    private String apid;
    private String goodsName;
    /**
     * amount stays text, so a caller must parse it before comparing or summing values.
     */
    private String amount;
    private String coinType;
    private String createTime;
    /**
     * Both status fields are primitive int, so an unset value reads as 0 rather than null and any
     * int is accepted; the setters map nothing.
     */
    private int orderStatus;
    private int status;

    public String getAmid() {
        return amid;
    }

    public void setAmid(String amid) {
        this.amid = amid;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getAmount() {
        return amount;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
    public String getCoinType() {
        return coinType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }
}
