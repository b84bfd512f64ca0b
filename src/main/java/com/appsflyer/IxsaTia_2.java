package com.appsflyer;

/** The game server's WebSocket addresses, tried in turn; the start fills them from the app's settings. */
public class IxsaTia_2 {
    public static String[] Fy2lvau_tilematchpuzzle = new String[0];
}
