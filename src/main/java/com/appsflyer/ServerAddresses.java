/*
 * Shared, mutable address array that stays empty until someone assigns it.
 */
package com.appsflyer;

/** The game server's WebSocket addresses, tried in turn; the start fills them from the app's settings. */
public class ServerAddresses {
    public static String[] urls = new String[0];
}
