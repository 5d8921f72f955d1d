/*
 * Holds four strings, a poundage, a min, a max and an isOpen value, with plain accessors. Nothing
 * checks that min is below max or that isOpen holds a boolean, so callers must parse and validate.
 */
package com.velrodor.sportpie.entity;

public class WithdrawalInfoEntity {
    private String poundage;
    private String min;
    private String isOpen;
    private String max;

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMin() {
        return min;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMax() {
        return max;
    }
}
