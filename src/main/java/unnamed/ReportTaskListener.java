/*
 * Reports the outcome of a completed Task for one client call. It checks that the manager is
 * active, that settings allow reporting, and that the call belongs to a RemoteClient. It then
 * picks batching and limit values from the settings or built-in defaults, with an optional
 * per-client rate limit on top. It maps the task result to a status code and error code, and
 * measures timing when enabled. The resulting InvocationReport is posted to the manager's Handler
 * as message 18.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReportTaskListener implements OnCompleteListener {
    public final ClientManager client;
    public final int clientId;
    public final ApiKey apiKey;
    /**
     * Sent as the start time; a value of zero or less turns timing off.
     */
    public final long startTime;
    /**
     * Same time base as SystemClock.elapsedRealtime, which the elapsed time is measured against.
     */
    public final long elapsedStart;

    public ReportTaskListener(ClientManager client, int clientId, ApiKey apiKey, long startTime, long elapsedStart) {
        this.client = client;
        this.clientId = clientId;
        this.apiKey = apiKey;
        this.startTime = startTime;
        this.elapsedStart = elapsedStart;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ClientManager manager = this.client;
        // An inactive manager gets no report at all.
        if (manager.isActive()) {
            ParcelableOptions settings = SettingsHolder.getInstance().settings;
            // Null settings means the defaults below apply; settings with enabled false suppress
            // the report.
            if (settings == null || settings.enabled) {
                ApiKey key = this.apiKey;
                ZoneState zoneState = (ZoneState) manager.clients.get(key);
                if (zoneState != null) {
                    ServiceApi.Client apiClient = zoneState.client;
                    // Only RemoteClient clients report; any other client type is skipped without a
                    // report.
                    if (apiClient instanceof RemoteClient) {
                        RemoteClient remoteClient = (RemoteClient) apiClient;
                        long startTime = this.startTime;
                        boolean timed = startTime > 0L;
                        int requestCode = remoteClient.requestCode;
                        int maxCalls;
                        int version;
                        int batchPeriod;
                        if (settings != null) {
                            timed &= settings.primary;
                            batchPeriod = settings.sizeX;
                            maxCalls = settings.sizeY;
                            version = settings.code;
                            // A per-client rate limit applies only when the client has state and
                            // no call is in progress; a null result filters this call out, so
                            // nothing is sent.
                            if (remoteClient.state != null && !remoteClient.isInProgress()) {
                                RateLimitConfig rateLimit = getRateLimit(zoneState, remoteClient, this.clientId);
                                if (rateLimit == null) {
                                    return;
                                }
                                // Timing now follows the rate-limit flag instead of
                                // settings.primary, while batchPeriod and version still come from
                                // settings.
                                timed = rateLimit.timingEnabled && startTime > 0L;
                                maxCalls = rateLimit.maxCalls;
                            }
                        } else {
                            // Without settings: a batch period of 5000, version 0, at most 100
                            // calls, and timing enabled whenever startTime is positive.
                            batchPeriod = 5000;
                            version = 0;
                            maxCalls = 100;
                        }
                        int statusCode;
                        int errorCode = 0;
                        // Success gives 0/0; task.h() gives 100/-1; a StatusException gives its
                        // status code and the outcome's error code, or -1; any other exception
                        // gives 101/-1.
                        if (task.isSuccessful()) {
                            statusCode = 0;
                        } else if (task.h()) {
                            errorCode = -1;
                            statusCode = 100;
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof StatusException) {
                                Status status = ((StatusException) exception).status;
                                statusCode = status.a;
                                ConnectionOutcome outcome = status.d;
                                if (outcome != null) {
                                    errorCode = outcome.errorCode;
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        }
                        // -1 marks "not measured" in the record.
                        int elapsed = -1;
                        long currentTimeMillis;
                        if (timed) {
                            long elapsedStart = this.elapsedStart;
                            currentTimeMillis = System.currentTimeMillis();
                            // Example: elapsedStart 50000 and a current elapsedRealtime of 50250
                            // give an elapsed time of 250 ms.
                            elapsed = (int) (SystemClock.elapsedRealtime() - elapsedStart);
                        } else {
                            // Untimed reports carry zero for both timestamps.
                            startTime = 0L;
                            currentTimeMillis = 0L;
                        }
                        int id = this.clientId;
                        InvocationRecord record = new InvocationRecord(id, statusCode, errorCode, startTime, currentTimeMillis, null, null, requestCode, elapsed);
                        InvocationReport report = new InvocationReport(record, version, batchPeriod, maxCalls);
                        Handler handler = manager.handler;
                        // Message 18 carries the report to the manager's handler, which processes
                        // it on its own looper thread.
                        handler.sendMessage(handler.obtainMessage(18, report));
                    }
                }
            }
        }
    }

    // Returns the config only when the id passes the include/exclude lists and the call limit is not reached.
    public static RateLimitConfig getRateLimit(ZoneState zoneState, RemoteClient remoteClient, int id) {
        ParcelableState state = remoteClient.state;
        RateLimitConfig rateLimit;
        // No client state means no rate limit, so the call is filtered out.
        if (state == null) {
            rateLimit = null;
        } else {
            rateLimit = state.parcelable;
        }
        if (rateLimit != null && rateLimit.enabled) {
            int[] included = rateLimit.includedMethods;
            int index = 0;
            // When an include list exists it alone decides, and the exclude list is ignored.
            // Example: included {3, 7} lets id 7 through and rejects id 5.
            if (included != null) {
                while (true) {
                    if (index >= included.length) {
                        return null;
                    }
                    if (included[index] == id) {
                        break;
                    }
                    index++;
                }
            } else {
                // With no include list, an id found in the exclude list is rejected. Example:
                // excluded {5} rejects id 5.
                int[] excluded = rateLimit.excludedMethods;
                if (excluded != null) {
                    for (; index < excluded.length; index++) {
                        if (excluded[index] == id) {
                            return null;
                        }
                    }
                }
            }
            // Strictly below the limit passes. Example: callCount 99 with maxCalls 100 passes, and
            // callCount 100 returns null.
            if (zoneState.callCount < rateLimit.maxCalls) {
                return rateLimit;
            }
        }
        return null;
    }
}
