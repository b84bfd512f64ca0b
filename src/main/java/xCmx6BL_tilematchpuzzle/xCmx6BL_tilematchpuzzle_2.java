package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

/** Asks the game server for its time. */
public class xCmx6BL_tilematchpuzzle_2 extends MelneRex.Message<xCmx6BL_tilematchpuzzle_2.Data> {
    public xCmx6BL_tilematchpuzzle_2() {
        data = new Data();
    }

    public static class Data {
        // this device's time when asked, in ms
        @NorbeMex_2("")
        public long clientTime = System.currentTimeMillis();
    }
}
