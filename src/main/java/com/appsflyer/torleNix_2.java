package com.appsflyer;

/** A permanent purchase the game has yet to consume: its SKU and order id. */
public class torleNix_2 {
    public String id;
    public String orderId;
}
