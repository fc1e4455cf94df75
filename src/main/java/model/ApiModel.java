/*
 * Combines Settings and Location into one source for network setup. The base URL comes from
 * Settings and both timeouts from Location, and each is read on every call rather than copied at
 * construction.
 */
package model;

import location.Location;
import settings.Settings;

/**
 * What the HTTP client and both Retrofit instances are built from: the base URL and timeouts.
 */
public class ApiModel {

    private final Location location;
    private final Settings settings;

    public ApiModel(Location location, Settings settings) {
        this.location = location;
        this.settings = settings;
    }

    public String getBaseUrl() {
        return settings.getBaseUrl();
    }

    public long getConnectTimeout() {
        return location.getConnectTimeout();
    }

    public long getReadTimeout() {
        return location.getReadTimeout();
    }
}
