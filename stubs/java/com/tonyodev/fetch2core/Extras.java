// Stand-in for the Fetch download library (com.tonyodev.fetch2core), which is not served here: only the members
// this app calls. Extras are the string pairs a request carries and its download keeps.
package com.tonyodev.fetch2core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Extras {
    private final Map<String, String> map;

    public Extras(Map<String, String> map) {
        this.map = Collections.unmodifiableMap(new HashMap<>(map));
    }

    public String getString(String key, String defaultValue) {
        String value = map.get(key);
        return value != null ? value : defaultValue;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
