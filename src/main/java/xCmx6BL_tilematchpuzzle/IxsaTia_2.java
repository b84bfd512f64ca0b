package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Sends the game server a purchase (raw order) for verification. */
public class IxsaTia_2 extends MelneRex.Message<IxsaTia_2.Data> {
    public IxsaTia_2() {
        data = new Data();
    }

    public static class Data {
        @Alias("")
        public String orderId;
        @Alias("")
        public String packageName;
        @Alias("")
        public String AlLVqEL_tilematchpuzzle;
        @Alias("")
        public String PmmmaiZ_tilematchpuzzle;
    }
}
