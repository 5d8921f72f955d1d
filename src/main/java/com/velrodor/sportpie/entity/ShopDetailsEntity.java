/*
 * Read-only details of one goods item, fuller than ShopEntity. Besides name, price, unit and logo,
 * it carries dialogLogo, width and height, a detail image and text, shipping and after-service
 * texts, and lbList. count, width and height are ints, while price and shippingFee stay Strings.
 */
package com.velrodor.sportpie.entity;

import java.util.List;

public class ShopDetailsEntity {
    private String name;
    private String price;
    private String unit;
    /**
     * An int, unlike the String count fields of the other entities here.
     */
    private int count;
    private String logo;
    private String dialogLogo;
    /**
     * Plain ints with no unit stated anywhere in this class.
     */
    private int width;
    private int height;
    private String detailImage;
    private String detail;
    private String shippingWay;
    private String shippingFee;
    private String afterService;
    private List<LbList> lbList;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getCount() {
        return count;
    }

    public String getLogo() {
        return logo;
    }

    public String getDialogLogo() {
        return dialogLogo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public String getDetail() {
        return detail;
    }

    public String getShippingWay() {
        return shippingWay;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getAfterService() {
        return afterService;
    }

    public List<LbList> getLbList() {
        return lbList;
    }

    /**
     * Each element wraps a single img String with a getter.
     */
    public static class LbList {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
