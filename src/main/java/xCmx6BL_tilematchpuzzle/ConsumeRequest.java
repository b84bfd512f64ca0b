/*
 * A message whose Data holds one order id; the constructor supplies an empty Data, so callers only
 * fill orderId before sending.
 */
package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Asks the game server to mark a purchase consumed. */
public class ConsumeRequest extends MelneRex.Message<ConsumeRequest.Data> {
    public ConsumeRequest() {
        data = new Data();
    }

    public static class Data {
        // the order id
        @Alias("")
        public String orderId;
    }
}
