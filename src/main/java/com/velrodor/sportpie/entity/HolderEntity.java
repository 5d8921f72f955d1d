/*
 * Holds six summary values of mixed types, each behind a plain setter and getter that stores and
 * returns it unchanged.
 */
package com.velrodor.sportpie.entity;

public class HolderEntity {

    /**
     * The two double fields default to 0.0 and carry binary floating-point rounding, so 0.1 + 0.2
     * read back is 0.30000000000000004, not 0.3.
     */
    private double totalCountCollateral;
    private String destoryTotalCal;
    private String invitePeople;
    /**
     * roleName is an int, so an unset value reads as 0 and any int is accepted with no range
     * check.
     */
    private int roleName;
    private double wholeNetworkOutput;
    private String totalProfit;

    public void setTotalCountCollateral(double totalCountCollateral) {
        this.totalCountCollateral = totalCountCollateral;
    }

    public double getTotalCountCollateral() {
        return totalCountCollateral;
    }

    public void setInvitePeople(String invitePeople) {
        this.invitePeople = invitePeople;
    }

    public String getInvitePeople() {
        return invitePeople;
    }

    public void setWholeNetworkOutput(double wholeNetworkOutput) {
        this.wholeNetworkOutput = wholeNetworkOutput;
    }

    public double getWholeNetworkOutput() {
        return wholeNetworkOutput;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setDestoryTotalCal(String destoryTotalCal) {
        this.destoryTotalCal = destoryTotalCal;
    }
    public String getDestoryTotalCal() {
        return destoryTotalCal;
    }

    public void setRoleName(int roleName) {
        this.roleName = roleName;
    }
    public int getRoleName() {
        return roleName;
    }

}
