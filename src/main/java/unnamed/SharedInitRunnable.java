/*
 * Lazily starts a shared initialization task on the owner's LoadManager. It returns early when the
 * manager holds no callback and the owner is disabled. Otherwise it registers the cancel filter
 * once for the FILE source bit and, if no initTask exists yet, creates one. It does this either
 * through the launcher provider or by running a no-op on the executor and transforming the result
 * with the callback. Both steps are re-checked under a lock so concurrent runs do each only once.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SharedInitRunnable implements Runnable {
    public final ConfigLoader owner;

    public SharedInitRunnable(ConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConfigLoader owner = this.owner;
        LoadManager manager = owner.runtime.loadManager;
        SourceType source = SourceType.FILE;
        boolean predicate = owner.enabled;
        TaskCancelFilter cancelFilter = TaskCancelFilter.INSTANCE;

        LoadCallback currentCallback = (LoadCallback) manager.callbackRef.get();
        // With a stored callback the task is created even when owner.enabled is false.
        if (currentCallback == null && !predicate) {
            SkipMarker marker = SkipMarker.INSTANCE;
            return;
        }

        // One bit per source: bitIndex 3 gives 8; registeredSources 5 lacks it, so the filter is
        // added and the flags become 13.
        int bit = 1 << source.bitIndex();
        if ((manager.registeredSources & bit) == 0) {
            CopyOnWriteArrayList listeners = manager.listeners;
            synchronized (listeners) {
                int flags = manager.registeredSources;
                // Re-read under the lock so two threads that both passed the outer check add the
                // filter only once.
                if ((flags & bit) == 0) {
                    listeners.add(cancelFilter);
                    manager.registeredSources = bit | flags;
                }
            }
        }

        if (manager.initTask == null) {
            synchronized (manager.lock) {
                if (manager.initTask == null) {
                    if (currentCallback == null) {
                        // A missing callback is replaced with NoOpCallback, so the task always has
                        // one.
                        currentCallback = NoOpCallback.INSTANCE;
                    }

                    ListenableTask result;
                    Context context = manager.context;
                    if (ContextTasks.isLauncherContext(context)) {
                        PlateLauncherProvider launcherProvider = (PlateLauncherProvider) manager.launcherProvider.get();
                        ConditionalNotifier callback = new ConditionalNotifier(manager, currentCallback);
                        result = launcherProvider.createLauncherForType(callback);
                        manager.initTask = result;
                    } else {
                        NoOpRunnable noOpRunnable = NoOpRunnable.instance;
                        InstanceProvider executorProvider = manager.executorProvider;
                        Executor executor = (Executor) executorProvider.get();
                        // The no-op callable yields a null result, which CallbackTransform then
                        // handles with the callback on the executor.
                        result = TaskChains.transform(
                                ContextTasks.submit(context, Executors.callable(noOpRunnable, null), executor),
                                new CallbackTransform(manager, currentCallback),
                                (Executor) executorProvider.get());
                        manager.initTask = result;
                    }

                    // Attached in both branches, right after initTask is stored.
                    result.addListener(new TaskCompletionListener(result), (Executor) manager.executorProvider.get());
                }
            }
        }
    }
}
