// Stand-in for the galrotix ad SDK (an ad service, not served): one configured ad network of a type.
package com.galrotix.sdk.nads.model;

public class AdsData {
    public String type;
    public String name;

    public AdsData(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
