/*
 * Carries one purchase's uid and SKU as two public, mutable fields.
 */
package uz4jgUm_tilematchpuzzle;

/** A purchase being handled: the payer's uid and the product's SKU. */
public class PurchaseInfo {
    public String uid;
    public String sku;
}
