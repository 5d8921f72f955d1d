/*
 * Holds a pool summary: a total profit as text, a collateral count, and a list of OrderList rows,
 * each with a count, a day, a second count as text and an integer status. Plain setters and
 * getters store values as given, with no checks, so nulls and any strings pass through.
 */
package com.velrodor.sportpie.entity;

import java.util.List;

public class PoolEntity {
    private String totalProfit;
    private int totalCountCollateral;
    /**
     * Null until setOrderList is called; the getter returns the same list object that was set, so
     * changes made through either reference show in both.
     */
    private List<OrderList> orderList;

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalCountCollateral(int totalCountCollateral) {
        this.totalCountCollateral = totalCountCollateral;
    }

    public int getTotalCountCollateral() {
        return totalCountCollateral;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }

    /**
     * A non-static inner class, so each OrderList needs an enclosing PoolEntity and is created as
     * pool.new OrderList().
     */
    public class OrderList{
        private String count;
        private int day;
        private String destroyCalCount;
        private int status;

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getDay() {
            return day;
        }

        public void setDestroyCalCount(String destroyCalCount) {
            this.destroyCalCount = destroyCalCount;
        }

        public String getDestroyCalCount() {
            return destroyCalCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
