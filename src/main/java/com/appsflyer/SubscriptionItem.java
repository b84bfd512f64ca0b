/*
 * Plain holder of a subscription's SKU and its end time.
 */
package com.appsflyer;

/** A timed entry handed to the game: its SKU and when it ends (ms). */
public class SubscriptionItem {
    public String id;
    public long expireTime;
}
