/*
 * Holds wallet figures as four strings plus a type string, each with a plain setter and getter.
 * Amounts are not parsed or summed here, so no relation between balance, freeze and sumBalance is
 * enforced, and callers get back exactly what was set.
 */
package com.velrodor.sportpie.entity;

public class WalletEntity {
    private String balance;
    private String freeze;
    private String sumBalance;
    private String totalValuation;

    public String getTotalValuation() {
        return totalValuation;
    }

    public void setTotalValuation(String totalValuation) {
        this.totalValuation = totalValuation;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setSumBalance(String sumBalance) {
        this.sumBalance = sumBalance;
    }

    public String getSumBalance() {
        return sumBalance;
    }

    /**
     * Declared among the methods, but it behaves like the fields above and starts as null.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
