package com.velrodor.sportpie.entity;

/**
 * account is the other side; count is negative when sent.
 */
public class TransferHistoryEntity {
    private String account;
    private String coinName;
    private String count;
    private String date;

    public String getAccount() {
        return account;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }
}
