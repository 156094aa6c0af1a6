/*
 * Carries server configuration read from JSON: a string-to-string settings map and a server
 * timestamp.
 */
package ir.dorravo.sdk.network.model;

import V.JsonField;

import ir.dorravo.sdk.NoProguard;

import java.util.Map;

public class ConfigModel implements NoProguard {

    @JsonField(value = "miscellaneous")
    public Map<String, String> SDKConfig;

    /**
     * Boxed Long, so this field can hold null.
     */
    @JsonField(value = "timestamp")
    public Long serverTimestamp;

}
