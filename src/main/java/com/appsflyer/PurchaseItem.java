/*
 * Plain holder that pairs a purchase's SKU with its order id.
 */
package com.appsflyer;

/** A permanent purchase the game has yet to consume: its SKU and order id. */
public class PurchaseItem {
    public String id;
    public String orderId;
}
