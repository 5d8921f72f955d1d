/*
 * Holds one saved address: the contact name and phone, county and detail text. Only isDefault has
 * a setter, so it is the only field that can be changed in place.
 */
package com.velrodor.sportpie.entity;

/**
 * isDefault is 1 for the default address.
 */
public class AddressEntity {
    private int id;
    private String name;
    private String phone;
    private String county;
    private String detail;
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCounty() {
        return county;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * No range is enforced here, so any int is stored, not just 0 or 1.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
