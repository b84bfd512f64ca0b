/*
 * Time reply: a Message typed on Time, with a top-level error string beside it.
 */
package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

/** The game server's answer to the time request: the server's time in seconds, or the error text. */
public class TimeResponse extends MelneRex.Message<TimeResponse.Time> {
    @Alias("")
    public String error;

    public static class Time {
        @Alias("")
        public int time;
    }
}
