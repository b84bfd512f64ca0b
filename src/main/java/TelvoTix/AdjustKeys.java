/*
 * Holds two string constants, each set once in the static initializer from
 * PrivoRix.Xor.xorToString.
 */
package TelvoTix;

public class AdjustKeys {
    public static final String NO_ORGANIC_NETWORK_KEY;
    public static final String NETWORK_KEY;

    static {
        NO_ORGANIC_NETWORK_KEY = PrivoRix.Xor.xorToString(new byte[] {  }, "");
        NETWORK_KEY = PrivoRix.Xor.xorToString(new byte[] {  }, "");
    }
}
