/*
 * Stores an event category and its bundle as a URI string with a wall-clock timestamp. It reports
 * a session as expired once that timestamp is older than the configured timeout. recordEvent must
 * run on the active scheduler's thread, and it does nothing while measurement is disabled.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

public final class SessionTracker {
    public final AppMeasurement measurement;
    public SessionTracker(AppMeasurement appMeasurement) {
        this.measurement = appMeasurement;
    }

    public final void recordEvent(Bundle events, String category) {
        final AppMeasurement appMeasurement = this.measurement;
        TaskExecutor2 taskExecutor2 = appMeasurement.scheduler;
        MeasurementSettings settings = appMeasurement.settings;
        AppMeasurement.requireActive(taskExecutor2);
        taskExecutor2.checkOnThread();
        if (measurement.isDisabled()) {
            return;
        }
        String query = null;
        // The category becomes the path and each bundle key becomes a query parameter, giving a
        // form such as category?key=value&key2=value2.
        if (!events.isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            builder.path(category);
            Iterator localIterator = events.keySet().iterator();
            while (localIterator.hasNext()) {
                String key = (String)localIterator.next();
                builder.appendQueryParameter(key, events.getString(key));
            }
            query = builder.build().toString();
        }
        // An empty bundle leaves query null, which isEmpty treats as empty, so the previously
        // stored query and time are kept.
        if (!TextUtils.isEmpty(query)) {
            AppMeasurement.requireInitialized(settings);
            settings.storedQuery.set(query);
            TimestampSetting timestampSetting = settings.queryTimestamp;
            appMeasurement.clock.getClass();
            timestampSetting.set(System.currentTimeMillis());
        }
    }

    public final boolean isSessionExpired() {
        if (hasStoredTimestamp()) {
            final AppMeasurement appMeasurement = this.measurement;
            appMeasurement.clock.getClass();
            long uptime = System.currentTimeMillis();
            MeasurementSettings settings = appMeasurement.settings;
            AppMeasurement.requireInitialized(settings);
            // Expired only when the elapsed milliseconds exceed the timeout; for example, stored
            // 1000, now 5000 and timeout 3000 give 4000 > 3000, which is true.
            if ((uptime - settings.queryTimestamp.get()) > this.measurement.config.getLong(null, SharedConstants.SESSION_TIMEOUT)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasStoredTimestamp() {
        MeasurementSettings settings = this.measurement.settings;
        AppMeasurement.requireInitialized(settings);
        // A stored time of 0 or below counts as none, so isSessionExpired then returns false.
        return settings.queryTimestamp.get() > 0;
    }
}
