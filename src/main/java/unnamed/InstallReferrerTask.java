/*
 * Asks the install referrer service once about a single package and logs any null reply or
 * exception through the measurement diagnostics. The measurement TaskExecutor is drained before
 * and after the request, and the task then throws instead of returning.
 */
package unnamed;

import android.os.Bundle;

public final class InstallReferrerTask
    implements Runnable
{

    public final InstallReferrerClient referrerClient;
    public final ReferrerRequest request;

    public InstallReferrerTask(ReferrerRequest serviceContext, InstallReferrerClient installReferrerclient, ReferrerRequest serviceconnection)
    {
        referrerClient = installReferrerclient;
        request = serviceContext;
    }

    @Override
    public final void run()
    {
        ReferrerRequest request = this.request;
        AppMeasurement measurement = request.owner.appMeasurement;
        TaskExecutor taskexecutor = measurement.executor;
        AppMeasurement.checkNotNull(taskexecutor);
        // The executor must not be null; it is drained before the request is built.
        taskexecutor.drain();
        Bundle bundle = new Bundle();
        // The request bundle carries only the package name, under the key package_name.
        bundle.putString("package_name", request.packageName);
        InstallReferrerClient installreferrerclient = this.referrerClient;
        try
        {
            // A null reply is only logged, and a non-null reply is not read here.
            if (installreferrerclient.fetchReferrer(bundle) == null)
            {
                Diagnostics diagnostics = measurement.diagnostics;
                AppMeasurement.checkNotNull(diagnostics);
                diagnostics.logger.log("Install Referrer Service returned a null response");
            }
        }
        catch (Exception exception)
        {
            Diagnostics diagnostics = measurement.diagnostics;
            AppMeasurement.checkNotNull(diagnostics);
            // The exception's message is logged as the value, and the task goes on to the second
            // drain instead of rethrowing.
            diagnostics.logger.logWithValue(exception.getMessage(), "Exception occurred while retrieving the Install Referrer");
        }
        TaskExecutor executorAfter = measurement.executor;
        AppMeasurement.checkNotNull(executorAfter);
        executorAfter.drain();
        // Both the success path and the caught-failure path reach this point, so run never
        // completes normally.
        throw new IllegalStateException("Unexpected call on client side");
    }
}
