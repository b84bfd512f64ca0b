package torleNix;

public class ProductDetail extends MelneRex.MelneRex_2<ProductDetail.Item> {
    public static class Item extends ProductResponse.Product {

    }
}
