package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

/** The game server's answer to the time request: the server's time in seconds, or the error text. */
public class xCmx6BL_tilematchpuzzle_2 extends MelneRex.Message<xCmx6BL_tilematchpuzzle_2.PrivoRix_2> {
    @Alias("")
    public String FQJ99cm_tilematchpuzzle;

    public static class PrivoRix_2 {
        @Alias("")
        public int time;
    }
}
