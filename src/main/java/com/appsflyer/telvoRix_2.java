package com.appsflyer;

import com.google.gson.Gson;

public class telvoRix_2 {

    private static final Gson GSON = new Gson();

    public static Gson TelvoTix() {
        return GSON;
    }
}
