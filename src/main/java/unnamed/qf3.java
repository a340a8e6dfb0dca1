/*
 * Abstract base that keeps a use counter c and a lazily created FIFO of queued tasks. M1 raises c
 * and K1 lowers it, each by 1 or by 2^32 depending on the flag. K1 calls shutdown once c is zero
 * or below, but only after an M1(false) has set d. L1 enqueues a task, O1 runs at most one queued
 * task, and N1 returns 0 when a task ran or Long.MAX_VALUE when none was waiting.
 */
package unnamed;

public abstract class qf3 extends pc2 {
    public static final int f = 0;
    public long c;
    public boolean d;
    public TaskQueue<QueuedTask<?>> e;

    public final void K1(boolean z) {
        long j;
        j = this.c;
        // For example, after M1(true) and M1(false), c is 4294967297. K1(false) then leaves
        // 4294967296, so shutdown waits until K1(true) also runs.
        this.c = j - (z ? 4294967296L : 1L);
        if (this.c <= 0 && this.d) {
            shutdown();
        }
    }

    public final void L1(QueuedTask<?> task) {
        TaskQueue<QueuedTask<?>> queue = this.e;
        if (queue == null) {
            queue = new TaskQueue<>();
            this.e = queue;
        }
        queue.addLast(task);
    }

    @Override // unnamed.pc2
    public final pc2 J1(int i) {
        DispatcherParallelism.checkParallelism(i);
        return this;
    }

    public void shutdown() {
    }

    public final void M1(boolean z) {
        long j;
        j = this.c;
        this.c = j + (z ? 4294967296L : 1L);
        if (!z) {
            this.d = true;
        }
    }

    public final boolean O1() {
        TaskQueue<QueuedTask<?>> queue = this.e;
        if (queue != null) {
            QueuedTask<?> removeFirstOrNull = queue.isEmpty() ? null : queue.removeFirst();
            if (removeFirstOrNull != null) {
                removeFirstOrNull.run();
                return true;
            }
        }
        return false;
    }

    public long N1() {
        return !O1() ? Long.MAX_VALUE : 0L;
    }
}
