/*
 * Finds a usable connection for a call by running its connect plans in turn until one succeeds,
 * the call is canceled or no plans remain. A plan that is not yet ready tries TCP first, and tries
 * the TLS stage only if TCP gave neither a follow-up plan nor a failure. A follow-up plan goes to
 * the front of the host's deferred plans and is tried next. IOExceptions are gathered, and the
 * first is thrown once no plan is left.
 */
package unnamed;

import java.io.IOException;

public final class CallExecutor implements CallExecutorSource {
    public final CallHost call;

    public CallExecutor(CallHost call) {
        this.call = call;
    }

    @Override // unnamed.CallExecutorSource
    public final EstablishedConnection findConnection() {
        // Checked exceptions are rethrown without being declared
        try {
            CallHost host = this.call;
            IOException cur = null;
            while (true) {
                // Cancellation is checked before every attempt, so a plan already queued is not
                // started on a canceled call.
                if (host.activeCall.canceled) {
                    break;
                }
                try {
                    ConnectController.ConnectPlan findNewPlan = host.plan();
                    if (!findNewPlan.isReady()) {
                        ConnectController.ConnectResult runAttempt = findNewPlan.connectTcp();
                        if (runAttempt.nextPlan == null && runAttempt.failure == null) {
                            runAttempt = findNewPlan.connectTlsEtc();
                        }
                        ConnectController.ConnectPlan cplan = runAttempt.nextPlan;
                        Throwable th = runAttempt.failure;
                        if (th != null) {
                            // An IOException thrown here is handled by the catch below like any
                            // other connect failure; any other throwable escapes to the outer
                            // catch.
                            throw th;
                        } else if (cplan != null) {
                            host.deferredPlans.addFirst(cplan);
                            continue;
                        }
                    }
                    return findNewPlan.handleSuccess();
                } catch (IOException e) {
                    if (cur == null) {
                        cur = e;
                    } else {
                        // Later failures are attached to the first one as suppressed exceptions,
                        // so the thrown exception carries every failed attempt.
                        ExceptionAdder.addSuppressed(cur, e);
                    }
                    if (!host.hasMorePlans(null)) {
                        throw cur;
                    }
                }
            }
            CancellationLogger.fail("Canceled");
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.CallExecutorSource
    public final ConnectController getController() {
        return this.call;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
