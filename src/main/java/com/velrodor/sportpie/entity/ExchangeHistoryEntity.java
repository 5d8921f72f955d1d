/*
 * Holds six String values for one exchange record, each behind a plain setter and getter with no
 * parsing or checks.
 */
package com.velrodor.sportpie.entity;

public class ExchangeHistoryEntity {
    private String createTime;
    /**
     * destCount is stored as given and is not computed from fromCount and rate; a caller that
     * wants them consistent must set all three.
     */
    private String destCount;
    private String fromCoin;
    private String fromCount;
    /**
     * rate stays text, so a value set as "1.5" comes back as that same string.
     */
    private String rate;
    private String toCoin;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setDestCount(String destCount) {
        this.destCount = destCount;
    }
    public String getDestCount() {
        return destCount;
    }

    public void setFromCoin(String fromCoin) {
        this.fromCoin = fromCoin;
    }
    public String getFromCoin() {
        return fromCoin;
    }

    public void setFromCount(String fromCount) {
        this.fromCount = fromCount;
    }
    public String getFromCount() {
        return fromCount;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
    public String getRate() {
        return rate;
    }

    public void setToCoin(String toCoin) {
        this.toCoin = toCoin;
    }
    public String getToCoin() {
        return toCoin;
    }

}
