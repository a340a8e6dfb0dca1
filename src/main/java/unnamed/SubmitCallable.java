package unnamed;

import java.util.concurrent.Callable;

public final class SubmitCallable implements Callable {
    public final ExecutorHolder holder;
    public final Callable task;
    public final LoaderErrorHandler errorHandler;

    public SubmitCallable(ExecutorHolder holder, Callable task, LoaderErrorHandler errorHandler) {
        this.holder = holder;
        this.task = task;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object call() {
        return holder.executor.submit(new WrappedTask(0, task, errorHandler));
    }
}
