package alsaLix;

import PrivoRix.PrivoRix_2;

public class PrefKeys {

    public static final String URL_PREFIX = PrivoRix_2.LorroZa(new byte[]{}, "");

    public static final String UID = PrivoRix_2.LorroZa(new byte[]{}, "");

    public static final String MSG_ID = PrivoRix_2.LorroZa(new byte[]{}, "");

    public static final String WSS_URL = PrivoRix_2.LorroZa(new byte[]{}, "");

    public static final String APP_PAUSE_TIME = PrivoRix_2.LorroZa(new byte[]{}, "");
}
