/*
 * Pairs the signed-in email with its token. Both are fixed at construction, and the class is
 * Serializable so the whole object can be stored.
 */
package com.velrodor.sportpie.entity;

import java.io.Serializable;

/**
 * The saved login, stored under "login" with SharedPreferencesUtils.
 */
public class LoginEntity implements Serializable {
    private String email;
    private String token;

    public LoginEntity(String email, String token) {
        this.email = email;
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
