package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Asks the game server for its time. */
public class xCmx6BL_tilematchpuzzle_2 extends MelneRex.Message<xCmx6BL_tilematchpuzzle_2.Data> {
    public xCmx6BL_tilematchpuzzle_2() {
        data = new Data();
    }

    public static class Data {
        // this device's time when asked, in ms
        @Alias("")
        public long clientTime = System.currentTimeMillis();
    }
}
