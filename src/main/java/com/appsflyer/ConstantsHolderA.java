/*
 * Holds one name string, decoded once at class load, plus version 1.
 */
package com.appsflyer;

public class ConstantsHolderA {
    public static final String NAME;
    public static final int VERSION = 1;

    static {
        NAME = PrivoRix.Xor.xorToString(new byte[]{}, "");
    }
}
