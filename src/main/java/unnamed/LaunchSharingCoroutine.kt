/*
 * Drives a shared flow from this upstream flow according to a SharingStarted policy, and suspends
 * until it is cancelled. Eagerly collects at once, and Lazily waits for the first subscriber. Any
 * other policy follows the commands it derives from the shared flow's subscription count. The
 * file-level suppression allows the internal NO_VALUE marker to be imported.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun <T> Flow<T>.runSharing(
    started: SharingStarted,
    shared: MutableSharedFlow<T>,
    initialValue: T
) {
    if (started === SharingStarted.Eagerly) {
        collect(shared) // directly collect, don't launch
        return
    }
    val subscriptionCount = shared.subscriptionCount
    if (started === SharingStarted.Lazily) {
        // start only once the first subscriber appears
        subscriptionCount.first { it > 0 }
        collect(shared)
        return
    }
    // collectLatest cancels the running block when a new command arrives, so a STOP cancels the
    // upstream collection that START began. distinctUntilChanged keeps a repeated START from
    // restarting that collection.
    started.command(subscriptionCount)
        .distinctUntilChanged() // ignore duplicate values
        .collectLatest { command ->
            when (command) {
                SharingCommand.START -> collect(shared)
                SharingCommand.STOP -> { /* do nothing */
                }
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                    // The identity check against the internal marker tells apart a caller that
                    // passed no initial value from one that passed a real value, including null.
                    if (initialValue === NO_VALUE) {
                        shared.resetReplayCache() // no initial value: clear the replay cache
                    } else {
                        shared.tryEmit(initialValue) // Emits an `initialValue`
                    }
                }
            }
        }
}
