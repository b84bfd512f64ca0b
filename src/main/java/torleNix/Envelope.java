package torleNix;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class Envelope extends MelneRex.Message<Envelope.Entry> {
    public static class Entry {
        @NorbeMex_2("")
        public int status;
        @NorbeMex_2("")
        public Cart.CartItem item;
    }
}
