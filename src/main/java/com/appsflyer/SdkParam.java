package com.appsflyer;

public class SdkParam {

    @zvtdfbz_tilematchpuzzle.NorbeMex_2("")
    public String key;

    @zvtdfbz_tilematchpuzzle.NorbeMex_2("")
    public String value;

    @zvtdfbz_tilematchpuzzle.NorbeMex_2("")
    public String id;

    @zvtdfbz_tilematchpuzzle.NorbeMex_2("")
    public String type;
}
