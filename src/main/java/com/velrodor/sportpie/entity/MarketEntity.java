/*
 * Read-only quote for one coin: name, icon, price, amount and percent. All are Strings, so any
 * arithmetic needs parsing first.
 */
package com.velrodor.sportpie.entity;

/**
 * percent is a fraction: 0.0123 is 1.23%.
 */
public class MarketEntity {
    private String coinName;
    private String icon;
    private String price;
    private String amount;
    private String percent;

    public String getCoinName() {
        return coinName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getPercent() {
        return percent;
    }
}
