package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

/** Asks the game server to mark a purchase consumed. */
public class PrivoRix_2 extends MelneRex.Message<PrivoRix_2.Data> {
    public PrivoRix_2() {
        data = new Data();
    }

    public static class Data {
        // the order id
        @NorbeMex_2("")
        public String J5Zfjyi_tilematchpuzzle;
    }
}
