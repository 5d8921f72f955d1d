/*
 * Holds twenty-four values for one order's status view, nineteen as Strings and five as ints, each
 * with a plain getter and setter that stores or returns the value unchanged. Fields are declared
 * in two groups, the second after some accessors; Java does not care about that order, so every
 * accessor still sees the same object state.
 */
package com.velrodor.sportpie.entity;

public class OrderStatusEntity {
    private String createTime;
    /**
     * deliveryFee, price, totalCount and totalPrice are separate Strings; none is computed from
     * the others or from num, so a caller changing one must update the rest itself.
     */
    private String deliveryFee;
    private String deliveryTime;
    /**
     * deliveryWay, id, logistics, num and orderStatus are primitive ints: unset they read 0, and
     * any int is accepted, since the setters map or check nothing.
     */
    private int deliveryWay;
    private String gdialogLogo;
    private String gicon;
    private String gname;
    private String gtitle;
    /**
     * id is an int while orderId is a String; they are distinct fields and setting one never
     * changes the other.
     */
    private int id;
    private int logistics;
    private String logisticsNum;
    /**
     * message is stored as given; null is allowed and returned as null.
     */
    private String message;
    private int num;
    private String orderId;
    private int orderStatus;
    /**
     * createTime, deliveryTime and payTime are kept as text, so ordering or comparing them needs
     * parsing by the caller.
     */
    private String payTime;
    private String price;
    /**
     * receipt is a String, so whatever was set, including null, is returned unchanged.
     */
    private String receipt;
    private String totalCount;

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(int deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    private String totalPrice;
    private String uaddress;
    private String uname;
    private String unit;
    /**
     * uaddress, uname and uphone are plain Strings with no format check; any value, empty or null,
     * is stored.
     */
    private String uphone;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
    public String getDeliveryTime() {
        return deliveryTime;
    }


    public void setGdialogLogo(String gdialogLogo) {
        this.gdialogLogo = gdialogLogo;
    }
    public String getGdialogLogo() {
        return gdialogLogo;
    }

    public void setGicon(String gicon) {
        this.gicon = gicon;
    }

    public String getGicon() {
        return gicon;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }
    public String getGname() {
        return gname;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }
    public String getGtitle() {
        return gtitle;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setLogistics(int logistics) {
        this.logistics = logistics;
    }
    public int getLogistics() {
        return logistics;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }
    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setNum(int num) {
        this.num = num;
    }
    public int getNum() {
        return num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getOrderId() {
        return orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
    public String getPayTime() {
        return payTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
    public String getReceipt() {
        return receipt;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setUaddress(String uaddress) {
        this.uaddress = uaddress;
    }
    public String getUaddress() {
        return uaddress;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
    public String getUname() {
        return uname;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getUnit() {
        return unit;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }
    public String getUphone() {
        return uphone;
    }

}
