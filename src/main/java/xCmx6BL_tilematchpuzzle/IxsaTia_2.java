package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

/** Sends the game server a purchase (raw order) for verification. */
public class IxsaTia_2 extends MelneRex.Message<IxsaTia_2.Data> {
    public IxsaTia_2() {
        data = new Data();
    }

    public static class Data {
        @NorbeMex_2("")
        public String orderId;
        @NorbeMex_2("")
        public String packageName;
        @NorbeMex_2("")
        public String AlLVqEL_tilematchpuzzle;
        @NorbeMex_2("")
        public String PmmmaiZ_tilematchpuzzle;
    }
}
