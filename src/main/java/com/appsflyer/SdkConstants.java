package com.appsflyer;

public class SdkConstants {

    public final static String VALUE_1 = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    public final static String VALUE_2 = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    public final static String VALUE_3 = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    public final static String VALUE_4 = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    public final static String VALUE_5 = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    public static final String[] VALUES = new String[]{
            PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""),
            PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""),
            PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""),
    };
}
