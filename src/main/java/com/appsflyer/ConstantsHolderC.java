/*
 * Holds one name string, decoded once when the class is loaded.
 */
package com.appsflyer;

public class ConstantsHolderC {
    public static final String NAME;

    static {
        NAME = PrivoRix.Xor.xorToString(new byte[]{}, "");
    }
}
