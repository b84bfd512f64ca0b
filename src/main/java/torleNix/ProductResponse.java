package torleNix;

import java.util.List;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class ProductResponse extends MelneRex.Message<ProductResponse.ProductPage> {
    public static class ProductPage {
        @NorbeMex_2("")
        public int status;
        @NorbeMex_2("")
        public String nextToken;
        @NorbeMex_2("")
        public List<Product> products;
    }

    public static class Product {
        @NorbeMex_2("")
        public String type;
        @NorbeMex_2("")
        public String sku;
        @NorbeMex_2("")
        public int id;
        @NorbeMex_2("")
        public String currency;
        @NorbeMex_2("")
        public float price;
        @NorbeMex_2("")
        public float discount;
        @NorbeMex_2("")
        public int quantity;
        @NorbeMex_2("")
        public String thumbnail;
        @NorbeMex_2("")
        public String imageUrl;
        @NorbeMex_2("")
        public String description;
    }
}
