// Stand-in for firebase-config ConfigContainer (not served): one fetched set of Remote Config values
// (the configs JSON object and the time it was fetched), as handed to the config-update listeners
// that ResultDispatchTask kind 5 calls.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
