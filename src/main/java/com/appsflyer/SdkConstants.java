/*
 * Holds fixed strings, each produced once at class load by PrivoRix.Xor.xorToString: five named
 * constants and a three-element array. VALUES is final only as a reference, so callers can still
 * reassign its elements.
 */
package com.appsflyer;

public class SdkConstants {

    public final static String VALUE_1 = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public final static String VALUE_2 = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public final static String VALUE_3 = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public final static String VALUE_4 = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public final static String VALUE_5 = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public static final String[] VALUES = new String[]{
            PrivoRix.Xor.xorToString(new byte[]{}, ""),
            PrivoRix.Xor.xorToString(new byte[]{}, ""),
            PrivoRix.Xor.xorToString(new byte[]{}, ""),
    };
}
