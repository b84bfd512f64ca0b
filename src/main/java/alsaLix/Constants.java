package alsaLix;

import static PrivoRix.PrivoRix_2.LorroZa;

public class Constants {
    public final static String REPORT_CLIENT_EVENTS_PATH = LorroZa(new byte[]{}, "");
    public final static String GET_REPORT_MSGID_PATH = LorroZa(new byte[]{}, "");
    public final static int REPORT_FLAG = 1;
}
