/*
 * Exposes the running Application through a static field that onCreate fills.
 */
package com.velrodor.sportpie.base;

import android.app.Application;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
