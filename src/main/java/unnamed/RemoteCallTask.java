/*
 * A Callable that, when run, makes sure the holder's client is connected and checks that its
 * remote store is initialized. It then executes the remote call with the three strings fixed at
 * construction and returns that result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RemoteCallTask implements Callable {
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;
    public final RemoteServiceHolder service;

    public RemoteCallTask(RemoteServiceHolder serviceHolder, String str, String str2, String str3) {
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.service = serviceHolder;
    }

    @Override
    public final Object call() {
        RemoteServiceHolder serviceHolder = this.service;
        serviceHolder.client.ensureConnected();
        RemoteStore remote = serviceHolder.client.remote;
        RemoteClient.requireInitialized(remote);
        return remote.execute(this.firstArg, this.secondArg, this.thirdArg);
    }
}
