package MelneRex;

import static PrivoRix.PrivoRix_2.LorroZa;

public class ClientMessageTypes {
    public static final String C2S_ECHO = LorroZa(new byte[]{}, "");

}
