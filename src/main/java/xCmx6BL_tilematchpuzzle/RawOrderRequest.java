/*
 * A message whose Data carries an order id, a package name and two more strings, all null until
 * the caller sets them after construction.
 */
package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Sends the game server a purchase (raw order) for verification. */
public class RawOrderRequest extends MelneRex.Message<RawOrderRequest.Data> {
    public RawOrderRequest() {
        data = new Data();
    }

    public static class Data {
        @Alias("")
        public String orderId;
        @Alias("")
        public String packageName;
        @Alias("")
        public String AlLVqEL_tilematchpuzzle;
        @Alias("")
        public String PmmmaiZ_tilematchpuzzle;
    }
}
