/*
 * Read-only coin name and balance, shown unchanged by OfflineWalletAdapter.
 */
package com.velrodor.sportpie.entity;

public class OfflineWalletEntity {
    private String coinName;
    private String balance;

    public String getCoinName() {
        return coinName;
    }

    public String getBalance() {
        return balance;
    }
}
