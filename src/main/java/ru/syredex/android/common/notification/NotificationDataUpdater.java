package ru.syredex.android.common.notification;

import unnamed.ContinuationImpl;

/**
 * Coroutine-style API: each method takes the caller's continuation as its last argument.
 */
public interface NotificationDataUpdater {

    Object loadCachedData(ContinuationImpl continuation);

    Object loadRemoteData(ContinuationImpl continuation);

    Object loadPushData(Push.Ids ids, boolean force, ContinuationImpl continuation);
}
