// Stand-in for AppMetrica's AdRevenue (io.appmetrica.analytics:analytics), which the registry does
// not serve: holds what the app reports.
package io.appmetrica.analytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

public final class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final Map<String, String> payload;

    private AdRevenue(Builder builder) {
        adRevenue = builder.adRevenue;
        currency = builder.currency;
        payload = builder.payload;
    }

    public static Builder newBuilder(BigDecimal adRevenue, Currency currency) {
        return new Builder(adRevenue, currency);
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private Map<String, String> payload;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withPayload(Map<String, String> payload) {
            this.payload = payload;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
