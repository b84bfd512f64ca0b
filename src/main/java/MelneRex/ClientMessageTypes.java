/*
 * Holds one string constant, computed once at class initialization by xorToString.
 */
package MelneRex;

import static PrivoRix.Xor.xorToString;

public class ClientMessageTypes {
    public static final String C2S_ECHO = xorToString(new byte[]{}, "");

}
