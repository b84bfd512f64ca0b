package com.appsflyer;

public class ConstantsHolderD {
    public static final String NAME;

    static {
        NAME = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");
    }
}
