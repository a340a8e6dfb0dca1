// Stand-in for AppMetrica's profile Attribute (io.appmetrica.analytics:analytics), which the registry
// does not serve: custom counters (changed by a delta) and custom numbers (set).
package io.appmetrica.analytics.profile;

public final class Attribute {
    private Attribute() {
    }

    public static CounterAttribute customCounter(String key) {
        return new CounterAttribute(key);
    }

    public static NumberAttribute customNumber(String key) {
        return new NumberAttribute(key);
    }

    public static final class CounterAttribute {
        private final String key;

        CounterAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withDelta(double delta) {
            return new UserProfileUpdate(key, delta, true);
        }
    }

    public static final class NumberAttribute {
        private final String key;

        NumberAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(double value) {
            return new UserProfileUpdate(key, value, false);
        }
    }
}
