package ru.syredex.android.common.notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine-style API: each method takes the caller's continuation as its last argument (Kotlin
 * implements them as suspend functions).
 */
public interface NotificationDataUpdater {

    Object loadCachedData(Continuation<? super Unit> continuation);

    Object loadRemoteData(Continuation<? super Unit> continuation);

    Object loadPushData(Push.Ids ids, boolean force, Continuation<? super Unit> continuation);
}
