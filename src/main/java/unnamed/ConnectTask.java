/*
 * Named task that runs one connect plan on the task queue and reports the outcome to the finder.
 * runOnce takes the plan's current result and turns any thrown error into a failed result. It
 * queues that result only while the finder still lists the plan as connecting, then returns -1.
 */
package unnamed;

import unnamed.ConnectController.ConnectPlan;
import unnamed.ConnectController.ConnectResult;

public final class ConnectTask extends NamedTask {
    public final ConnectPlan plan;
    public final ConnectionFinder finder;

    public ConnectTask(String name, ConnectPlan plan, ConnectionFinder finder) {
        super(name);
        this.plan = plan;
        this.finder = finder;
    }

    @Override
    public final long runOnce() {
        try {
            ConnectPlan plan = this.plan;

            ConnectResult result;
            try {
                result = plan.getCurrentResult();
            } catch (Throwable t) {
                // A throwing plan becomes a result with no next plan and the error attached. The
                // finder then sees it as a failure and does not wait for a result that never
                // comes.
                result = new ConnectResult(plan, null, t, 2);
            }

            ConnectionFinder host = finder;
            // Plans already removed by cancelConnectingCalls are not reported, so results from
            // cancelled attempts are dropped.
            if (host.connectingCalls.contains(plan)) {
                host.connectedResults.put(result);
            }
            return -1L;
        } catch (Throwable t) {
            // Any checked exception is rethrown unchanged through the unchecked signature.
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
