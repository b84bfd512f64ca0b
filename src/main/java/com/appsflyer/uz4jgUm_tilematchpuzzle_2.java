package com.appsflyer;

/** A timed entry handed to the game: its SKU and when it ends (ms). */
public class uz4jgUm_tilematchpuzzle_2 {
    public String id;
    public long expireTime;
}
