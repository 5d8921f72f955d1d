/*
 * Read-only details of one wallet record: poundage, coinName, address, date and statusDesc, all
 * Strings with no setters.
 */
package com.velrodor.sportpie.entity;

public class WalletDetailsEntity {
    private String poundage;
    private String coinName;
    private String address;
    private String date;
    private String statusDesc;

    public String getPoundage() {
        return poundage;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
