/*
 * Read-only profile data: a head image String and two int fields, isSetPayPwd and isAuth, with
 * getters only.
 */
package com.velrodor.sportpie.entity;

public class PersonalEntity {
    private String headImg;
    private int isSetPayPwd;
    private int isAuth;

    public String getHeadImg() {
        return headImg;
    }

    public int getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public int getIsAuth() {
        return isAuth;
    }
}
