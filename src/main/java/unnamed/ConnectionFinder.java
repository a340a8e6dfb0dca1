/*
 * Races connection attempts. findConnection starts plans from the host and runs those that are not
 * yet ready as ConnectTasks on the task runner, starting further attempts 250 ms apart while
 * earlier ones are still running. Finished attempts come back through connectedResults. The first
 * success cancels every other in-flight plan and returns its target. IO failures are gathered into
 * one exception with the later ones suppressed, and any follow-up plan goes to the front of the
 * host's plan queue. connectingCalls is shared with ConnectTask, and it is cleared whichever way
 * findConnection exits.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import unnamed.ConnectController.ConnectPlan;
import unnamed.ConnectController.ConnectResult;

public final class ConnectionFinder implements CallExecutorSource {
    public final CallHost host;
    public final TaskRunner taskRunner;

    /**
     * Deadline, in System.nanoTime units, before which no extra attempt starts while others are
     * still pending.
     */
    public long waitUntilNanos;
    /**
     * Plans connecting on the task queue. ConnectTask checks this list before it reports a result.
     * Copy-on-write lets cancelConnectingCalls iterate a snapshot while other threads change the
     * list.
     */
    public final CopyOnWriteArrayList<ConnectPlan> connectingCalls;
    /**
     * Results posted by ConnectTask threads and polled here with a timeout.
     */
    public final BlockingQueue<ConnectResult> connectedResults;

    public ConnectionFinder(CallHost host, TaskRunner bridge) {
        this.host = host;
        this.taskRunner = bridge;
        this.waitUntilNanos = Long.MIN_VALUE;
        this.connectingCalls = new CopyOnWriteArrayList<>();
        this.connectedResults = new LinkedBlockingDeque<>();
    }

    @Override
    public final Connection findConnection() {
        try {
            IOException firstError = null;
            try {
                // The loop runs while attempts are in flight or the host can still produce routes.
                // When both run out, the first recorded error is thrown.
                while (!connectingCalls.isEmpty() || host.hasMoreRoutes(null)) {
                    if (host.state.canceled) {
                        throw new IOException("Canceled");
                    }

                    ConnectResult result = null;

                    long now = System.nanoTime();
                    long waitNanos = waitUntilNanos - now;
                    // A new attempt starts when nothing is in flight or the stagger deadline has
                    // passed. Example: an attempt started at t=0 is still connecting at t=100 ms,
                    // so waitNanos is 150 ms and this round only waits. At t=250 ms a second
                    // attempt starts alongside it.
                    if (connectingCalls.isEmpty() || waitNanos <= 0) {
                        // Launch a new connection.
                        result = launchConnect();
                        // Resets the stagger window. A result that launchConnect returns directly
                        // skips the wait below.
                        waitUntilNanos = now + 250_000_000L; // 250 ms
                        waitNanos = 250_000_000;
                    }

                    if (result == null) {
                        // Wait for a connect attempt to complete.
                        TimeUnit unit = TimeUnit.NANOSECONDS;
                        if (!connectingCalls.isEmpty()) {
                            // Blocks for up to waitNanos, so the loop wakes either on a finished
                            // attempt or when the next launch is due.
                            result = connectedResults.poll(waitNanos, unit);
                        }
                        if (result != null) {
                            // The finished plan leaves the list, so it no longer counts as in
                            // flight and is not cancelled later.
                            connectingCalls.remove(result.plan);
                        }
                        if (result == null) {
                            // No connect attempt has completed yet.
                            continue;
                        }
                    }

                    ConnectPlan plan = result.plan;
                    ConnectPlan nextPlan = result.nextPlan;

                    // A result counts as a success only when it has no follow-up plan and no
                    // error.
                    boolean success = nextPlan == null && result.throwable == null;
                    if (success) {
                        // All rival attempts are stopped first. Cancelling them may append their
                        // follow-up plans to the back of host.plans.
                        cancelConnectingCalls();

                        // An inactive plan is asked for its last result, and the success check is
                        // repeated on that result. If it now fails, control falls through to the
                        // error handling below.
                        if (!plan.isActive()) {
                            result = plan.getLastResult();
                        }

                        success = result.nextPlan == null && result.throwable == null;

                        if (success) {
                            return result.plan.getTarget();
                        }
                    }

                    Throwable throwable = result.throwable;
                    if (throwable != null) {
                        // A non-IO failure ends the search at once. IO failures are kept: the
                        // first becomes the exception to throw and later ones are suppressed onto
                        // it.
                        if (!(throwable instanceof IOException)) {
                            throw throwable;
                        }

                        if (firstError == null) {
                            firstError = (IOException) throwable;
                        } else {
                            ExceptionAdder.addSuppressed(firstError, throwable);
                        }
                    }

                    ConnectPlan retryPlan = result.nextPlan;
                    // A follow-up plan goes to the front, so it is tried before the other queued
                    // plans.
                    if (retryPlan != null) {
                        host.plans.addFirst(retryPlan);
                    }
                }
            } finally {
                // Runs on return and on throw, so every in-flight plan is cancelled however the
                // method exits.
                cancelConnectingCalls();
            }
            firstError.getClass();
            throw firstError;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final ConnectController getCall() {
        return host;
    }

    /**
     * Cancels each in-flight plan and appends any replacement it offers to the back of host.plans.
     * It then empties the list, so later ConnectTask results are not queued.
     */
    public final void cancelConnectingCalls() {
        for (Iterator<ConnectPlan> it = connectingCalls.iterator(); it.hasNext(); ) {
            ConnectPlan plan = it.next();
            plan.cancel();
            ConnectPlan replacement = plan.nextPlan();
            if (replacement != null) {
                host.plans.addLast(replacement);
            }
        }

        connectingCalls.clear();
    }

    /**
     * Starts one attempt and returns a result only when one is known at once. It returns null when
     * the host has no more routes, a result holding a plan that is already active, or the stored
     * result of a plan whose selection threw. Otherwise it queues the plan as a task and returns
     * null, so the caller waits on the result queue.
     */
    public final ConnectResult launchConnect() {
        if (!host.hasMoreRoutes(null)) {
            return null;
        }

        ConnectPlan plan = null;

        try {
            plan = host.selectPlan();
        } catch (Throwable e) {
            // A selection error is wrapped in a FailedPlan, so it comes back through the normal
            // result path.
            plan = new FailedPlan(e);
        }

        if (plan.isActive()) {
            // An already active plan needs no connect. It comes back at once as a result with no
            // follow-up and no error.
            return new ConnectResult(plan, null, null, 6);
        }

        if (plan instanceof FailedPlan) {
            return ((FailedPlan) plan).result;
        }

        // Connect on the task queue; the task reports its result back here.
        connectingCalls.add(plan);

        String name = DefaultTimeZone.tagPrefix + " connect " + host.config.address.describe();
        ConnectTask task = new ConnectTask(name, plan, this);

        // This is scheduled only after the plan is registered above, because ConnectTask drops
        // results for plans missing from connectingCalls.
        taskRunner.queue().schedule(task, 0L);

        return null;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
