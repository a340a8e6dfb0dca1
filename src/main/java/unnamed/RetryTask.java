package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Schedules the next attempt of a fetch instead of running it. All the settings are stored so they
 * can be passed on.
 */
public final class RetryTask implements Runnable {
    public final int attempt;
    public final Context context;
    public final Executor executor;
    public final long initialDelay;
    public final FetchCompleter.FetchRequest listener;
    public final RoadFragmentState policy;

    public RetryTask(int attempt, long initialDelay, FetchCompleter.FetchRequest listener, RoadFragmentState policy, Context context, Executor executor) {
        this.policy = policy;
        this.executor = executor;
        this.initialDelay = initialDelay;
        this.attempt = attempt;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The new RetryAttemptTask gets attempt + 1 (2 becomes 3) and the same delay, listener,
        // policy, context and executor, and runs later on that executor.
        this.executor.execute(new RetryAttemptTask(this.attempt + 1, this.initialDelay, this.listener, this.policy, this.context, this.executor));
    }
}
