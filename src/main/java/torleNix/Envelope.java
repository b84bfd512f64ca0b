/*
 * Message whose payload pairs an integer status with one Cart.CartItem.
 */
package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

public class Envelope extends MelneRex.Message<Envelope.Entry> {
    public static class Entry {
        @Alias("")
        public int status;
        @Alias("")
        public Cart.CartItem item;
    }
}
