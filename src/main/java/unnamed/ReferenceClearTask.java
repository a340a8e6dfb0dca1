/*
 * Writes a session's user id once per pending change: under the userId lock it reads the value and
 * clears the mark, then writes to the metadata store outside the lock.
 */
package unnamed;

public final class ReferenceClearTask implements Runnable {
    public final SessionMetadata owner;

    public ReferenceClearTask(SessionMetadata owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionMetadata owner = this.owner;
        boolean marked;
        String reference;
        synchronized (owner.userId) {
            marked = owner.userId.isMarked();
            if (marked) {
                reference = owner.userId.getReference();
                // Clear the mark under the lock; the value is written out after it is released
                owner.userId.set(reference, false);
            } else {
                reference = null;
            }
        }
        // Without a mark nothing is pending, so no write happens.
        if (marked) {
            owner.metadataStore.writeUserId(owner.sessionId, reference);
        }
    }
}
