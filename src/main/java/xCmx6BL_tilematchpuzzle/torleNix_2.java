package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

/** Asks the game server to verify a purchase by its JSON and signature. */
public class torleNix_2 extends MelneRex.Message<torleNix_2.Data> {
    public torleNix_2() {
        data = new Data();
    }

    public static class Data {
        // the purchase's original JSON
        @NorbeMex_2("")
        public String CJqalw5_tilematchpuzzle;
        // its signature
        @NorbeMex_2("")
        public String mR5fAm6_tilematchpuzzle;
        @NorbeMex_2("")
        public String packageName;
    }
}
