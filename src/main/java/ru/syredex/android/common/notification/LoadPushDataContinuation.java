/*
 * Holds the state of a suspended loadPushData call of DataUpdaterForNotificationImpl between
 * resumptions: the result it is resumed with and an int label.
 */
package ru.syredex.android.common.notification;

import unnamed.ContinuationImpl;
import unnamed.DebugMetadata;

@DebugMetadata(
        c = "ru.syredex.android.common.notification.DataUpdaterForNotificationImpl",
        f = "DataUpdaterForNotification.kt",
        l = {52},
        m = "loadPushData",
        v = 2
)
public final class LoadPushDataContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DataUpdaterForNotificationImpl owner;

    public LoadPushDataContinuation(final DataUpdaterForNotificationImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadPushData with this object as its continuation, so the resumed call reads
        // its state from here, not from the null ids and false passed.
        return owner.loadPushData(null, false, this);
    }
}
