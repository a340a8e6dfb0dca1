// Stand-in for AppMetrica's UserProfileUpdate (io.appmetrica.analytics:analytics), which the registry
// does not serve: one change to a profile attribute.
package io.appmetrica.analytics.profile;

import java.util.Map;

public final class UserProfileUpdate {
    final String key;
    final double value;
    final boolean isDelta;

    UserProfileUpdate(String key, double value, boolean isDelta) {
        this.key = key;
        this.value = value;
        this.isDelta = isDelta;
    }

    void applyTo(Map<String, Object> profile) {
        Object old = profile.get(key);
        double base = isDelta && old instanceof Double ? (Double) old : 0.0;
        profile.put(key, isDelta ? base + value : value);
    }
}
