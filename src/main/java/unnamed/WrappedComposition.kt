/*
 * Defers composing content into a CompositionImpl until the owning view is ready and its lifecycle
 * is at least CREATED. setContent waits for the owner's readiness callback and saves the content
 * in lastContent. On its first pass it only registers this object as a lifecycle observer; the
 * ON_CREATE event then calls setContent again, which composes because addedToLifecycle is now set.
 * dispose, also reached on ON_DESTROY, stops observing, tears down the inner composition under its
 * lock and unregisters it from its parent.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [Composition] that receives its content once the owner's lifecycle is at least created
 * and is disposed together with that lifecycle.
 */
class WrappedComposition(
    val owner: AndroidComposeView,
    val original: CompositionImpl
) : Composition, LifecycleEventObserver {

    /**
     * Set once by dispose; after that, readiness callbacks and ON_CREATE no longer compose.
     */
    var disposed = false
    /**
     * Lifecycle being observed; while null, setContent registers instead of composing.
     */
    var addedToLifecycle: Lifecycle? = null
    /**
     * Latest content, replayed when ON_CREATE arrives.
     */
    var lastContent: (Composer, Int) -> Unit = WrapperSingletons.initialContent

    override fun dispose() {
        if (!disposed) {
            disposed = true
            owner.view.setTag(R.id.inspection_slot_table_set, null)

            addedToLifecycle?.removeObserver(this)
            addedToLifecycle = null
        }
        // This block and the unregister call run on every call to dispose; the state check keeps a
        // second teardown from repeating.
        synchronized(original.lock) {
            if (original.composer.isComposing) {
                ComposeErrors.throwIllegalStateException(
                    "Composition is disposed while composing. If dispose is triggered by a call in @Composable function, consider wrapping it with SideEffect block."
                )
            }
            // State 3 marks a disposed composition
            if (original.state != 3) {
                original.state = 3
                val emptySlotTable = original.slotTable.groupsSize == 0
                // Teardown is needed only when the slot table has groups or abandoned objects are
                // pending; otherwise the composer is simply disposed.
                if (!emptySlotTable || !original.abandonSet.elements.isEmpty()) {
                    val rememberManager = original.rememberManager
                    val abandonSet = original.abandonSet
                    original.composer.prepareForDispose()
                    try {
                        // The remember manager is prepared with the abandon set before any groups
                        // are removed, and the finally block clears it even if removal fails.
                        rememberManager.prepare(abandonSet, null)
                        if (!emptySlotTable) {
                            val writer = original.slotTable.openWriter()
                            // The writer is closed on both outcomes, with false when removal
                            // threw, and the exception is then rethrown.
                            try {
                                SlotTableHelpers.removeCurrentGroup(writer, original.rememberManager)
                            } catch (e: Throwable) {
                                writer.close(false)
                                throw e
                            }
                            writer.close(true)
                            // Nodes are cleared and changes ended before remember observers are
                            // dispatched; abandons are dispatched even when the slot table was
                            // empty.
                            original.applier.clear()
                            original.applier.onEndChanges()
                            rememberManager.dispatchRememberObservers()
                        }
                        rememberManager.dispatchAbandons()
                    } finally {
                        rememberManager.clear()
                    }
                }
                original.composer.dispose()
            }
        }
        original.parent.unregisterComposition(original)
    }

    override fun setContent(content: (Composer, Int) -> Unit) {
        owner.setOnReadyForComposition {
            if (!disposed) {
                val lifecycle = it.lifecycleOwner.lifecycle
                val lastContent = content
                this.lastContent = lastContent
                // Adding the observer delivers ON_CREATE once the lifecycle reaches CREATED, which
                // re-enters setContent with lastContent and takes the composing branch.
                if (addedToLifecycle == null) {
                    // Registration runs on the view's handler thread, so a call from another
                    // thread posts it, and addedToLifecycle stays null until the post runs.
                    if (Looper.myLooper() != it.view.handler.looper) {
                        it.view.post {
                            addedToLifecycle = lifecycle
                            lifecycle.addObserver(this)
                        }
                    } else {
                        addedToLifecycle = lifecycle
                        lifecycle.addObserver(this)
                    }
                } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val wrappedContent =
                        ComposableLambdaImpl(-1723985096, true, WrappedContent(this, it, content))
                    // A deactivated composition (state 1) is activated again and composed with reuse
                    val reuse = synchronized(original.lock) {
                        val deactivated = original.state == 1
                        if (deactivated) {
                            original.state = 0
                        }
                        deactivated
                    }
                    // Only state 0 may compose; a disposed composition (state 3), for example,
                    // throws with the disposed message.
                    val state = original.state
                    if (state != 0) {
                        ComposeErrors.throwIllegalStateException(
                            when (state) {
                                1 -> "The composition should be activated before setting content."
                                2 -> "A previous pausable composition for this composition was cancelled. This composition must be disposed."
                                3 -> "The composition is disposed"
                                else -> ""
                            }
                        )
                    }
                    if (reuse) {
                        // Reuse flags are set around the initial composition and reset afterwards;
                        // if composing is still running or reusingGroup changed, this throws.
                        val composer = original.composer
                        composer.reusingGroup = 0
                        composer.reusing = true
                        original.parent.composeInitial(original, wrappedContent)
                        if (composer.isComposing || composer.reusingGroup != 0) {
                            ComposeErrors.throwIllegalArgumentException(
                                "Cannot disable reuse from root if it was caused by other groups"
                            )
                        }
                        composer.reusingGroup = -1
                        composer.reusing = false
                    } else {
                        original.parent.composeInitial(original, wrappedContent)
                    }
                }
            }
        }
    }

    /**
     * Events other than ON_DESTROY and ON_CREATE are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose()
        } else if (event == Lifecycle.Event.ON_CREATE) {
            if (!disposed) {
                setContent(lastContent)
            }
        }
    }
}
