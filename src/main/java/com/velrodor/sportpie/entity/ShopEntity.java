/*
 * Summary of one goods item. ShopAdapter shows the logo, the name, and the price joined to the
 * unit, and HomeFragment passes the id on as the "id" extra.
 */
package com.velrodor.sportpie.entity;

public class ShopEntity {
    private String id;
    private String name;
    private String price;
    private String unit;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getLogo() {
        return logo;
    }
}
