/*
 * Sends analytics events to the AppsFlyer SDK with the context given at construction. Generic
 * events pass their name and parameters through unchanged. Payments become an af_purchase event
 * carrying revenue, currency, quantity and category. init and logTiming send nothing.
 */
package unnamed;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AppsFlyerAnalytics implements EventLogger {
    public final Context context;

    public AppsFlyerAnalytics(Context context) {
        // getClass() serves as a null check, so a null context throws NullPointerException here.
        context.getClass();
        this.context = context;
    }

    @Override
    public final void init() {
    }

    @Override
    public final void logEvent2(String eventName, Map<String, ? extends Object> params, String str2) {
        eventName.getClass();
        params.getClass();
        AppsFlyerLib.getInstance().logEvent(this.context, eventName, (Map) params);
    }

    @Override
    public final void logPayment(BigDecimal amount, int quantity, String category, String str2) {
        category.getClass();
        // Revenue is rounded half-up to two decimals and sent as plain text, so 12.345 becomes
        // "12.35". The currency is fixed to RUB.
        AppsFlyerLib.getInstance().logEvent(this.context, "af_purchase", MapsKt.mapOf(new Pair("af_revenue", amount.setScale(2, RoundingMode.HALF_UP).toPlainString()), new Pair("af_currency", "RUB"), new Pair("af_quantity", Integer.valueOf(quantity)), new Pair("category", category)));
    }

    @Override
    public final void logTiming(long durationMs, String name, int i) {
        name.getClass();
    }
}
