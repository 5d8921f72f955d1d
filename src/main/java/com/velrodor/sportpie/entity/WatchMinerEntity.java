/*
 * Holds two strings, HAH and YDY, each stored and returned unchanged through a setter and getter.
 */
package com.velrodor.sportpie.entity;

public class WatchMinerEntity {
    private String HAH;
    private String YDY;

    public void setHAH(String HAH) {
        this.HAH = HAH;
    }

    public String getHAH() {
        return HAH;
    }

    public void setYDY(String YDY) {
        this.YDY = YDY;
    }

    public String getYDY() {
        return YDY;
    }
}
