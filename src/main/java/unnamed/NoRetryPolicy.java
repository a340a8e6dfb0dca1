/*
 * Job node that declines every retry, whatever the throwable.
 */
package unnamed;

public final class NoRetryPolicy extends NestedEmptyNode {
    @Override
    public boolean shouldRetry(Throwable throwable) {
        return false;
    }

    public NoRetryPolicy(Job job) {
        super(job);
    }
}
