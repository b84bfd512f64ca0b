/*
 * A message whose Data records the device clock at the moment it is constructed.
 */
package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Asks the game server for its time. */
public class TimeRequest extends MelneRex.Message<TimeRequest.Data> {
    public TimeRequest() {
        data = new Data();
    }

    public static class Data {
        // this device's time when asked, in ms
        @Alias("")
        public long clientTime = System.currentTimeMillis();
    }
}
