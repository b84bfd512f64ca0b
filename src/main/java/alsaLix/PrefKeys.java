/*
 * Holds public key-string constants, each built once when the class loads by passing a byte array
 * to Xor.xorToString.
 */
package alsaLix;

import PrivoRix.Xor;

public class PrefKeys {

    public static final String URL_PREFIX = Xor.xorToString(new byte[]{}, "");

    public static final String UID = Xor.xorToString(new byte[]{}, "");

    public static final String MSG_ID = Xor.xorToString(new byte[]{}, "");

    public static final String WSS_URL = Xor.xorToString(new byte[]{}, "");

    public static final String APP_PAUSE_TIME = Xor.xorToString(new byte[]{}, "");
}
