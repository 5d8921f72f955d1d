/*
 * Holds five summary figures as strings, three named for collateral and two for sport totals and
 * income, each with a plain setter and getter. Values are stored exactly as set with no parsing,
 * so counts and totals stay text. Callers must convert them and handle null for any field never
 * set.
 */
package com.velrodor.sportpie.entity;

public class WatchDataEntity {
    private String collateralSpeedCount;
    private String collateralOrderCount;
    private String sportTotal;
    private String collateralTotal;
    private String yesterdaySportIncome;

    public void setCollateralOrderCount(String collateralOrderCount) {
        this.collateralOrderCount = collateralOrderCount;
    }

    public String getCollateralOrderCount() {
        return collateralOrderCount;
    }

    public void setCollateralSpeedCount(String collateralSpeedCount) {
        this.collateralSpeedCount = collateralSpeedCount;
    }

    public String getCollateralSpeedCount() {
        return collateralSpeedCount;
    }

    public void setCollateralTotal(String collateralTotal) {
        this.collateralTotal = collateralTotal;
    }

    public String getCollateralTotal() {
        return collateralTotal;
    }

    public void setSportTotal(String sportTotal) {
        this.sportTotal = sportTotal;
    }

    public String getSportTotal() {
        return sportTotal;
    }

    public void setYesterdaySportIncome(String yesterdaySportIncome) {
        this.yesterdaySportIncome = yesterdaySportIncome;
    }

    public String getYesterdaySportIncome() {
        return yesterdaySportIncome;
    }
}
