/*
 * Supplies the executor for camera work. It returns the executor set in the holder's settings if
 * there is one; otherwise it builds a new single-thread pool and registers that pool's shutdown
 * with the resource registry.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class ExecutorProvider2 implements Function0 {
    public final ResourceRegistry dispatcher;
    public final CameraThreadConfig holder;

    public ExecutorProvider2(CameraThreadConfig holder, ResourceRegistry dispatcher) {
        this.holder = holder;
        this.dispatcher = dispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CameraThreadConfig holder = this.holder;
        Executor executor = holder.settings.executor;
        // Only the fallback pool is registered for shutdown. Each call made without a configured
        // executor builds and registers another pool.
        if (executor == null) {
            ThreadNamer namer = ThreadNames.named(ThreadNames.DEFAULT, "CXCP-Camera-E");
            int priority = holder.threadPriority;
            // A single thread at the configured priority and name prefix, so tasks run one at a
            // time in submission order.
            ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1, new PriorityThreadFactory(priority, namer));
            newFixedThreadPool.getClass();
            ResourceRegistry.Kind kind = ResourceRegistry.Kind.THREAD;
            ExecutorShutdownTask shutdownTask = new ExecutorShutdownTask(newFixedThreadPool);
            this.dispatcher.register(kind, shutdownTask);
            return newFixedThreadPool;
        }
        return executor;
    }
}
