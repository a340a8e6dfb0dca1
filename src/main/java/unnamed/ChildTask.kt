/*
 * A child snapshot that lives inside a parent WritableSnapshot and, when applied, merges its
 * changes into that parent rather than into the global state. Creating it registers it with the
 * parent through activateNested, and completeInner undoes that once, from either dispose or a
 * successful apply. applyChanges precomputes merges outside Snapshots.lock. Then, under the lock,
 * it applies against the parent's current id and invalid set and moves modified objects, previous
 * ids and pinned handles into the parent.
 */
package unnamed

class ChildTask(
    id: Long,
    invalid: IdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val parent: WritableSnapshot
) : WritableSnapshot(id, invalid, readObserver, writeObserver) {

    /**
     * Guards completeInner so parent.deactivateNested runs at most once per child.
     */
    var unsubscribed = false

    init {
        parent.activateNested()
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()

            completeInner()
        }
    }

    // deactivates this snapshot on its parent only once
    private fun completeInner() {
        if (unsubscribed.not()) {
            unsubscribed = true
            parent.deactivateNested()
        }
    }

    override fun applyChanges() : ApplyResult {
        // a parent that is already applied or disposed can no longer take the changes
        return if (!parent.applied && !parent.disposed) {
            val localModified = modified
            val snapshotId = id
            // Merge work is done before taking Snapshots.lock and stays null when nothing was
            // modified.
            val precomputedMerges = if (localModified != null) {
                Snapshots.precomputeMerges(parent.currentId(), this, parent.invalidSet())
            } else {
                null
            }
            synchronized(Snapshots.lock) {
                Snapshots.validateOpen(this)
                if (localModified == null || localModified.size == 0) {
                    closeAndRelease()
                } else {
                    val result = applyLocked(parent.currentId(), localModified, precomputedMerges, parent.invalidSet())
                    // On failure the child is neither marked applied nor deregistered from the
                    // parent.
                    if (result != ApplyResult.Success) {
                        return result
                    }

                    // hand the modified objects over to the parent
                    val parentModified = parent.modifiedSet()
                    if (parentModified != null) {
                        parentModified.addAll(localModified)
                    } else {
                        // The parent takes over this very set, so the child drops its own
                        // reference.
                        parent.replaceModifiedSet(localModified)
                        modified = null
                    }
                }

                // For example, a parent at id 5 and a child with id 7 make the parent advance.
                if (parent.currentId() < snapshotId) {
                    parent.advance()
                }
                // Removing this id and the earlier ids from the parent's invalid set makes the
                // child's writes visible to the parent.
                parent.replaceInvalid(parent.invalidSet().without(snapshotId).withoutAll(previousIds))
                parent.recordPrevious(snapshotId)

                val currentHandle = pinnedHandle
                pinnedHandle = -1
                if (currentHandle >= 0) {
                    parent.pinnedHandles = parent.pinnedHandles + currentHandle
                }

                // JVM monitors are reentrant, so this inner block on the already-held lock does
                // not block.
                synchronized(Snapshots.lock) {
                    parent.previousIds = parent.previousIds.union(previousIds)
                }

                val handles = pinnedHandles
                if (handles.isNotEmpty()) {
                    parent.pinnedHandles = if (parent.pinnedHandles.isEmpty()) handles else parent.pinnedHandles + handles
                }
            }
            applied = true
            completeInner()
            ApplyResult.Success
        } else {
            ApplyResult.Failure(this)
        }
    }
}
