package com.appsflyer;

public class ConstantsHolderB {
    public static final String NAME;

    static {
        NAME = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");
    }
}
