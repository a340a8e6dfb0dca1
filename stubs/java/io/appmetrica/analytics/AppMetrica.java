// Stand-in for AppMetrica's AppMetrica (io.appmetrica.analytics:analytics), which the registry does
// not serve. Nothing is sent: activation, events, revenue and profile updates are kept in memory
// (and written to logcat) for the life of the process.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import io.appmetrica.analytics.profile.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppMetrica {
    private static final String TAG = "AppMetrica";
    private static final List<String> events = new ArrayList<>();
    private static final Map<String, Object> profile = new LinkedHashMap<>();
    private static AppMetricaConfig config;

    private AppMetrica() {
    }

    public static synchronized void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
        Log.i(TAG, "activated, app version " + config.appVersion);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking on");
    }

    public static synchronized void reportEvent(String name, Map<String, Object> attributes) {
        events.add(name);
        Log.i(TAG, name + " " + attributes);
    }

    public static synchronized void reportAdRevenue(AdRevenue revenue) {
        events.add("ad_revenue");
        Log.i(TAG, "revenue " + revenue.adRevenue + " " + revenue.currency + " " + revenue.payload);
    }

    public static synchronized void reportUserProfile(UserProfile userProfile) {
        userProfile.applyTo(profile);
        Log.i(TAG, "profile " + profile);
    }

    /** The names of the events reported so far (revenue reports as "ad_revenue"). */
    public static synchronized List<String> reportedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** The profile attributes as set or counted so far. */
    public static synchronized Map<String, Object> userProfile() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(profile));
    }

    public static synchronized boolean isActivated() {
        return config != null;
    }
}
