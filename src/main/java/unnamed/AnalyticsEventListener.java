/*
 * Forwards events to a Controller owner: an event whose origin is null or empty is logged as
 * "_err" with origin "auto". Any other origin goes to CoroutineErrors.throwIllegalState and is not
 * logged.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventListener implements EventSink {
    public final Object owner;

    public AnalyticsEventListener(ApiClient apiClient) {
        // Calling getClass here makes a null client fail at once with a NullPointerException.
        apiClient.getClass();
        this.owner = apiClient;
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            ((Controller) this.owner).getClass();
            CoroutineErrors.throwIllegalState("Unexpected call on client side");
            return;
        }
        Controller controller = (Controller) this.owner;
        controller.logEvent("auto", "_err", bundle);
    }

    public AnalyticsEventListener(Controller controller) {
        this.owner = controller;
    }
}
