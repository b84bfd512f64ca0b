/*
 * Plain data holder for a product, with public fields that are never validated.
 */
package com.appsflyer;

/** A product handed to the game: its SKU, price text, currency code and type. */
public class ProductItem {
    public String id;
    public String price;
    public String currency;
    public String type;
}
