/*
 * Maps a completed task. Failures, and results without a "google.messenger" key, pass through
 * unchanged. A result bundle containing that key instead sends the stored bundle through the RPC
 * client and chains MessengerContinuation on the shared executor, returning the new task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public final class MessengerResultContinuation implements TaskResultMapper {
    public final RpcClient client;
    public final Bundle bundle;

    public MessengerResultContinuation(RpcClient rpcClient, Bundle bundle) {
        this.client = rpcClient;
        this.bundle = bundle;
    }

    @Override // unnamed.TaskResultMapper
    public final Object map(Task task) {
        RpcClient rpcClient = this.client;
        rpcClient.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result != null && result.containsKey("google.messenger")) {
            return rpcClient.send(this.bundle).j(TaskExecutorHolder.EXECUTOR, MessengerContinuation.INSTANCE);
        }
        return task;
    }
}
