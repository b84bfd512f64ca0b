/*
 * Message whose payload is a list of stock entries, each pairing an integer id with a quantity.
 */
package torleNix;

import java.util.List;

import zvtdfbz_tilematchpuzzle.Alias;

public class InventoryResponse extends MelneRex.Message<InventoryResponse.Inventory> {
    public static class Inventory {
        @Alias("")
        public List<StockItem> stocks;
    }

    public static class StockItem {
        @Alias("")
        public int id;
        @Alias("")
        public int quantity;
    }
}
