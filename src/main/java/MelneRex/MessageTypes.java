/*
 * Defines fifteen string constants used as message type names. Each one is computed once, during
 * class initialization, by passing a byte array and a key to xorToString. That method rewrites the
 * array it is given, in place.
 */
package MelneRex;

import static PrivoRix.Xor.xorToString;

public class MessageTypes {
    /**
     * Every initializer passes its own new array literal, so the in-place XOR inside xorToString
     * never changes the bytes that another constant is built from.
     */
    public static final String S2C_ECHO = xorToString(new byte[]{}, "");

    public static final String S2C_REG_LOGIN = xorToString(new byte[]{}, "");
    public static final String S2C_INFO = xorToString(new byte[]{}, "");
    public static final String S2C_HEARTBEAT = xorToString(new byte[]{}, "");
    public static final String S2C_VERIFY_TOKEN = xorToString(new byte[]{}, "");

    public static final String S2C_IAP_VERIFY_TOKEN = xorToString(new byte[]{}, "");
    public static final String S2C_CONSUME_IAP_ITEM = xorToString(new byte[]{}, "");

    public static final String C2S_CREATE_ORDER = xorToString(new byte[]{}, "");
    public static final String S2C_CREATE_ORDER = xorToString(new byte[]{}, "");
    public static final String C2S_GET_ORDER = xorToString(new byte[]{}, "");
    public static final String S2C_GET_ORDER = xorToString(new byte[]{}, "");

    public static final String S2C_PUSH_GIFT_CARD_INFO = xorToString(new byte[]{}, "");

    public static final String C2S_GET_P_MAX_CONFIG = xorToString(new byte[]{}, "");
    public static final String S2C_GET_P_MAX_CONFIG = xorToString(new byte[]{}, "");

    public static final String S2C_UPDATE_ORDER_STATE = xorToString(new byte[]{}, "");

}
