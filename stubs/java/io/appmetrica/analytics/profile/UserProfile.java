// Stand-in for AppMetrica's UserProfile (io.appmetrica.analytics:analytics), which the registry does
// not serve: the attribute changes of one profile report.
package io.appmetrica.analytics.profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserProfile {
    private final List<UserProfileUpdate> updates;

    private UserProfile(List<UserProfileUpdate> updates) {
        this.updates = updates;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Applies this report's changes to the given attribute values. */
    public void applyTo(Map<String, Object> profile) {
        for (UserProfileUpdate update : updates) update.applyTo(profile);
    }

    public static final class Builder {
        private final List<UserProfileUpdate> updates = new ArrayList<>();

        private Builder() {
        }

        public Builder apply(UserProfileUpdate update) {
            updates.add(update);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(new ArrayList<>(updates));
        }
    }
}
