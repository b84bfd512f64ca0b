/*
 * Message carrying one product, with every field inherited unchanged from ProductResponse.Product.
 */
package torleNix;

public class ProductDetail extends MelneRex.Message<ProductDetail.Item> {
    public static class Item extends ProductResponse.Product {

    }
}
