/*
 * Plain holder of four public string fields, each tagged with the zvtdfbz_tilematchpuzzle.Alias
 * annotation.
 */
package com.appsflyer;

public class SdkParam {

    @zvtdfbz_tilematchpuzzle.Alias("")
    public String key;

    @zvtdfbz_tilematchpuzzle.Alias("")
    public String value;

    @zvtdfbz_tilematchpuzzle.Alias("")
    public String id;

    @zvtdfbz_tilematchpuzzle.Alias("")
    public String type;
}
