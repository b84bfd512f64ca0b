package torleNix;

import java.util.List;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class InventoryResponse extends MelneRex.Message<InventoryResponse.Inventory> {
    public static class Inventory {
        @NorbeMex_2("")
        public List<StockItem> stocks;
    }

    public static class StockItem {
        @NorbeMex_2("")
        public int id;
        @NorbeMex_2("")
        public int quantity;
    }
}
