package com.velrodor.sportpie.entity;

/**
 * balance is of the from coin; rate is to-coin per from-coin.
 */
public class ExchangeEntity {
    private String balance;
    private String rate;

    public String getBalance() {
        return balance;
    }

    public String getRate() {
        return rate;
    }
}
