/*
 * Runnable that captures a handler, a target, a long value and a flag; when run it calls handler.G
 * with the target, then handler.w with all three.
 */
package unnamed;

public final class ScheduledInvocation implements Runnable {
    public final sse target;
    public final long value;
    public final boolean flag;
    public final y0f handler;

    public ScheduledInvocation(y0f handler, sse target, long value, boolean flag) {
        this.target = target;
        this.value = value;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public final void run() {
        y0f handler = this.handler;
        sse target = this.target;
        handler.G(target);
        handler.w(target, this.value, this.flag);
    }
}
