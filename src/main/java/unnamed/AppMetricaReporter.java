/*
 * Forwards analytics to the AppMetrica SDK through the EventLogger methods. Payments and generic
 * events become named events with attribute maps, and timings become ad-revenue records in
 * roubles. init activates the SDK with the API key and the app version, both read through the
 * stored context, and then turns on activity auto-tracking.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppMetricaReporter implements EventLogger {
    public final Context context;

    public AppMetricaReporter(Context context) {
        this.context = context;
    }

    @Override
    public void logPayment(BigDecimal total, int quantity, String category, String label) {
        // The total is rounded half-up to two decimals and sent as plain text, so 12.345 is
        // reported as "12.35" and never in exponent form. Quantity stays an Integer here.
        AppMetrica.reportEvent(context.getString(R.string.app_metrica_payment), MapsKt.mapOf(new Pair[]{new Pair("value", total.setScale(2, RoundingMode.HALF_UP).toPlainString()), new Pair("quantity", Integer.valueOf(quantity)), new Pair("category", category)}));
    }

    @Override
    public void logTiming(long timing, String category, int quantity) {
        Map payload = MapsKt.mapOf(new Pair[]{new Pair("quantity", String.valueOf(quantity)), new Pair("category", category)});
        // The timing is read as hundredths, so 1999 becomes 19.99 in RUB. Quantity goes into the
        // payload as a String.
        AdRevenue.Builder builder = AdRevenue.newBuilder(new BigDecimal(timing).movePointLeft(2), Currency.getInstance("RUB"));
        builder.withPayload(payload);
        AppMetrica.reportAdRevenue(builder.build());
    }

    @Override
    public void logEvent2(String name, Map<String, ? extends Object> attributes, String label) {
        AppMetrica.reportEvent(name, (Map) attributes);
    }

    @Override
    public void init() {
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder(context.getString(R.string.app_metrica_api_key)).withAppVersion(AppUtils.versionName(context)).withAdvIdentifiersTracking(true).build();
        AppMetrica.activate(context, config);
        // The context must be an Application instance, or this cast throws ClassCastException
        // after the SDK is already activated.
        AppMetrica.enableActivityAutoTracking((Application) context);
    }

    public static final class UserProfileReporter {
        /**
         * Adds delta to the named profile counter; a negative delta lowers it.
         */
        public static void reportCustomCounter(String key, double delta) {
            AppMetrica.reportUserProfile(UserProfile.newBuilder().apply(Attribute.customCounter(key).withDelta(delta)).build());
        }
    }
}
