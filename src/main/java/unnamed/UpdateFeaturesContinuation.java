/*
 * Holds the suspended state of DataUpdaterForNotificationImpl.updateFeatures (the last result, the
 * state label and the updater) so the call can resume.
 */
package unnamed;

import ru.syredex.android.common.notification.DataUpdaterForNotificationImpl;

/**
 * The annotation records the source and resume points that coroutine debugging uses.
 */
@CoroutineDebugInfo(c = "ru.syredex.android.common.notification.DataUpdaterForNotificationImpl", f = "DataUpdaterForNotification.kt", l = {44, 44}, m = "updateFeatures", v = 2)
public final class UpdateFeaturesContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final DataUpdaterForNotificationImpl updater;

    public UpdateFeaturesContinuation(DataUpdaterForNotificationImpl updater, SuspendContinuation completion) {
        super(completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells updateFeatures that this continuation is being resumed, not
        // starting a new call.
        label |= Integer.MIN_VALUE;
        return updater.updateFeatures(this);
    }
}
