/*
 * Shares one Gson instance, created when the class loads, with every caller.
 */
package com.appsflyer;

import com.google.gson.Gson;

public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
