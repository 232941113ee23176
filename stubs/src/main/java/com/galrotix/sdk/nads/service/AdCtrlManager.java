// Stand-in for the galrotix ad SDK (an ad service, not served): the loaded ad of each type.
package com.galrotix.sdk.nads.service;

import com.galrotix.sdk.nads.ad.AdAdapter;

import java.util.HashMap;

public class AdCtrlManager {
    private static final AdCtrlManager INSTANCE = new AdCtrlManager();
    private final HashMap<String, AdAdapter> adapters = new HashMap<String, AdAdapter>();

    public static AdCtrlManager getInstance() {
        return INSTANCE;
    }

    /** Every page of a type shares its loaded ad. */
    public synchronized AdAdapter getAdAdapter(String type, String page) {
        return adapters.get(type);
    }

    public synchronized void putAdAdapter(String type, AdAdapter adapter) {
        adapters.put(type, adapter);
    }

    public synchronized void clear() {
        adapters.clear();
    }
}
