/*
 * Shared constants: two request paths built with xorToString, and a report flag fixed at 1.
 */
package alsaLix;

import static PrivoRix.Xor.xorToString;

public class Constants {
    public final static String REPORT_CLIENT_EVENTS_PATH = xorToString(new byte[]{}, "");
    public final static String GET_REPORT_MSGID_PATH = xorToString(new byte[]{}, "");
    public final static int REPORT_FLAG = 1;
}
