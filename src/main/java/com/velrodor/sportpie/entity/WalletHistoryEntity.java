package com.velrodor.sportpie.entity;

/**
 * type is "R" for a deposit and "W" for a withdrawal.
 */
public class WalletHistoryEntity {
    private int id;
    private String type;
    private String count;
    private String coinName;
    private String date;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getDate() {
        return date;
    }
}
