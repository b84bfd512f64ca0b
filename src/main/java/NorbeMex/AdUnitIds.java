/*
 * Holds identifier strings as static constants for other classes to read. Each value is computed
 * once, when the class initializes, by passing a byte array and a key to PrivoRix.Xor.xorToString.
 */
package NorbeMex;

public class AdUnitIds {

    public static final String MAX_BANNER_UNIT_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String MAX_INTERSTITIAL_UNIT_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String MAX_REWARD_UNIT_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public static final String TOPON_APP_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String TOPON_APP_KEY = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public static final String TOPON_BANNER_UNIT_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String TOPON_INTERSTITIAL_UNIT_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String TOPON_REWARD_UNIT_ID = PrivoRix.Xor.xorToString(new byte[]{}, "");

}
