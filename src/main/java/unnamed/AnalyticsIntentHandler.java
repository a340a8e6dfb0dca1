package unnamed;

import android.content.Intent;

import io.appmetrica.analytics.impl.P1;
import io.appmetrica.analytics.impl.W1;

/**
 * Forwards each received intent to P1.e unchanged.
 */
public final class AnalyticsIntentHandler implements W1 {
    @Override
    public final void a(Intent intent) {
        P1.e(intent);
    }
}
