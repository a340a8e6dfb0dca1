// Stand-in for AppMetrica's AppMetricaConfig (io.appmetrica.analytics:analytics), which the registry
// does not serve: holds what the app sets.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public final String apiKey;
    public final String appVersion;
    public final boolean advIdentifiersTracking;

    private AppMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        appVersion = builder.appVersion;
        advIdentifiersTracking = builder.advIdentifiersTracking;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private String appVersion;
        private boolean advIdentifiersTracking;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder withAdvIdentifiersTracking(boolean enabled) {
            this.advIdentifiersTracking = enabled;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(this);
        }
    }
}
