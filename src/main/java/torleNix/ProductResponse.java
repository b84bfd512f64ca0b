/*
 * Message holding one page of products, together with an integer status and a nextToken string.
 * Each Product holds a type, sku, id, currency, price, discount, quantity, thumbnail and image URL
 * strings, and a description.
 */
package torleNix;

import java.util.List;

import zvtdfbz_tilematchpuzzle.Alias;

public class ProductResponse extends MelneRex.Message<ProductResponse.ProductPage> {
    public static class ProductPage {
        @Alias("")
        public int status;
        @Alias("")
        public String nextToken;
        @Alias("")
        public List<Product> products;
    }

    public static class Product {
        @Alias("")
        public String type;
        @Alias("")
        public String sku;
        @Alias("")
        public int id;
        @Alias("")
        public String currency;
        @Alias("")
        public float price;
        @Alias("")
        public float discount;
        @Alias("")
        public int quantity;
        @Alias("")
        public String thumbnail;
        @Alias("")
        public String imageUrl;
        @Alias("")
        public String description;
    }
}
