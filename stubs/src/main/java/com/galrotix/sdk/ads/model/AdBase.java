// Stand-in for the galrotix ad SDK (an ad service, not served): one ad, named by its network.
package com.galrotix.sdk.ads.model;

public class AdBase {
    public String type;
    public String name;
    public String page;

    public AdBase(String type, String name, String page) {
        this.type = type;
        this.name = name;
        this.page = page;
    }
}
