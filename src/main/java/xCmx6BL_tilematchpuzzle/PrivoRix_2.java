package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Asks the game server to mark a purchase consumed. */
public class PrivoRix_2 extends MelneRex.Message<PrivoRix_2.Data> {
    public PrivoRix_2() {
        data = new Data();
    }

    public static class Data {
        // the order id
        @Alias("")
        public String J5Zfjyi_tilematchpuzzle;
    }
}
