package unnamed;

/**
 * When run, passes a new BlockingRunner.Action for the owner to runBlocking and returns once that
 * call returns.
 */
public final class DispatchRunnable3 implements Runnable {

    public final BlockingRunner owner;

    public DispatchRunnable3(BlockingRunner blockingRunner) {
        this.owner = blockingRunner;
    }

    @Override
    public final void run() {
        CoroutineBuilders.runBlocking(new BlockingRunner.Action(this.owner, null));
    }
}
