package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Asks the game server to verify a purchase by its JSON and signature. */
public class torleNix_2 extends MelneRex.Message<torleNix_2.Data> {
    public torleNix_2() {
        data = new Data();
    }

    public static class Data {
        // the purchase's original JSON
        @Alias("")
        public String CJqalw5_tilematchpuzzle;
        // its signature
        @Alias("")
        public String mR5fAm6_tilematchpuzzle;
        @Alias("")
        public String packageName;
    }
}
