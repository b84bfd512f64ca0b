package MelneRex;

import static PrivoRix.PrivoRix_2.LorroZa;

public class MessageTypes {
    public static final String S2C_ECHO = LorroZa(new byte[]{}, "");

    public static final String S2C_REG_LOGIN = LorroZa(new byte[]{}, "");
    public static final String S2C_INFO = LorroZa(new byte[]{}, "");
    public static final String S2C_HEARTBEAT = LorroZa(new byte[]{}, "");
    public static final String S2C_VERIFY_TOKEN = LorroZa(new byte[]{}, "");

    public static final String S2C_IAP_VERIFY_TOKEN = LorroZa(new byte[]{}, "");
    public static final String S2C_CONSUME_IAP_ITEM = LorroZa(new byte[]{}, "");

    public static final String C2S_CREATE_ORDER = LorroZa(new byte[]{}, "");
    public static final String S2C_CREATE_ORDER = LorroZa(new byte[]{}, "");
    public static final String C2S_GET_ORDER = LorroZa(new byte[]{}, "");
    public static final String S2C_GET_ORDER = LorroZa(new byte[]{}, "");

    public static final String S2C_PUSH_GIFT_CARD_INFO = LorroZa(new byte[]{}, "");

    public static final String C2S_GET_P_MAX_CONFIG = LorroZa(new byte[]{}, "");
    public static final String S2C_GET_P_MAX_CONFIG = LorroZa(new byte[]{}, "");

    public static final String S2C_UPDATE_ORDER_STATE = LorroZa(new byte[]{}, "");

}
