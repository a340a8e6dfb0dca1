/*
 * Reference-counted lease tied to a coroutine scope. When the count drops to zero and the lease is
 * still open, a new IdleWatcher is passed to r11.d and the result is kept as job. close marks the
 * lease released and then hands a DisposeTask to r11.d. Every change to refCount, released and job
 * in the shown code happens under lock.
 */
package unnamed;

public final class SessionLease {
    public int refCount;
    public boolean released;
    public final zc2 scope;
    public final EngineCommand disposer;
    public final Object lock;
    public LaunchedJob job;

    public SessionLease(zc2 scope, EngineCommand disposer) {
        this.scope = scope;
        this.disposer = disposer;
        this.lock = new Object();
        synchronized (this.lock) {
            this.job = r11.d(scope, null, null, new IdleWatcher(this, null), 3);
        }
    }

    // Marks the lease as released once, cancels the running job and launches the dispose task.
    public final void close() {
        synchronized (lock) {
            if (released) {
                return;
            }
            released = true;
            JobHandle job = this.job;
            if (job != null) {
                job.cancel(null);
            }
            this.job = null;
        }
        // This runs outside the lock, and the released check above lets only the first close get
        // this far.
        r11.d(scope, null, null, new DisposeTask(this, null), 3);
    }

    public final class LeaseToken implements Lease {
        public final AtomicFlag gate = AtomicFlags.create(false);

        // Releases this token only once; restarts the idle watcher when the last token goes.
        @Override
        public final boolean release() {
            if (this.gate.trySet()) {
                SessionLease lease = SessionLease.this;
                synchronized (lease.lock) {
                    // Only the release that brings the count to zero, and only while the lease is
                    // still open, replaces job, so a closed lease never gets a new watcher.
                    if (--lease.refCount == 0 && !lease.released) {
                        lease.job = r11.d(lease.scope, null, null, new IdleWatcher(lease, null), 3);
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final boolean isHeld() {
            // The gate is set on the first successful release, so isHeld stays true until then.
            return !this.gate.get();
        }
    }
}
