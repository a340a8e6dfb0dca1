/*
 * Looks up the Android NotificationManager from the helper's context each time it is invoked.
 */
package unnamed;

import android.app.NotificationManager;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class NotificationManagerProvider implements Function0 {
    public final NotificationHelper $receiver;

    public NotificationManagerProvider(final NotificationHelper $receiver) {
        this.$receiver = $receiver;
    }

    @Override
    public final Object invoke() {
        final Object systemService = this.$receiver.context.getSystemService("notification");
        // A missing service fails here with NullPointerException and this message, instead of
        // returning null to the caller.
        Objects.requireNonNull(systemService, "null cannot be cast to non-null type android.app.NotificationManager");
        return (NotificationManager)systemService;
    }
}
