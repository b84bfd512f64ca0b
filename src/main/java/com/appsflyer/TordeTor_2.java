package com.appsflyer;

/** A product handed to the game: its SKU, price text, currency code and type. */
public class TordeTor_2 {
    public String id;
    public String PQVSWyM_tilematchpuzzle;
    public String QuaraTra;
    public String type;
}
