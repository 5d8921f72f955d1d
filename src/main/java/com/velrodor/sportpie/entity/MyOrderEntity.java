/*
 * Holds eleven order values, nine as Strings and two as ints, each behind a plain getter and
 * setter with no checks or derived state.
 */
package com.velrodor.sportpie.entity;

public class MyOrderEntity {
    private String orderId;
    private String gtitle;
    /**
     * icon and dialogLogo are stored strings; nothing here loads or checks them.
     */
    private String icon;
    private String gname;
    private String dialogLogo;
    /**
     * orderStatus and num are primitive ints, so unset values read as 0, and no range check limits
     * them.
     */
    private int orderStatus;
    private int num;
    /**
     * total is independent of price and num: setting num to 3 with price "2" leaves total as
     * whatever string was set, so callers must keep them consistent.
     */
    private String price;
    private String total;
    private String unit;
    private String logisticsNum;

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }


    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    public String getTotal() {
        return total;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getOrderId() {
        return orderId;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }
    public String getGtitle() {
        return gtitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    public void setNum(int num) {
        this.num = num;
    }
    public int getNum() {
        return num;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return icon;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
    public String getGname() {
        return gname;
    }

    public void setDialogLogo(String dialogLogo) {
        this.dialogLogo = dialogLogo;
    }
    public String getDialogLogo() {
        return dialogLogo;
    }
}
