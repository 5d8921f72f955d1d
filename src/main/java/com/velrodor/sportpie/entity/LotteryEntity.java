/*
 * Read-only record of apid, amid, goodsName, amount and createTime. All of them are Strings with
 * getters only.
 */
package com.velrodor.sportpie.entity;

public class LotteryEntity {
    private String apid;
    private String amid;
    private String goodsName;
    private String amount;
    private String createTime;

    public String getApid() {
        return apid;
    }

    public String getAmid() {
        return amid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
