/*
 * Clears the host's flag and then calls reset(), so reset() already sees the flag as false.
 */
package unnamed;

public final class ResetFlagRunnable implements Runnable {

    public final FlagHost host;

    public ResetFlagRunnable(FlagHost flagHost) {
        this.host = flagHost;
    }

    @Override
    public final void run() {
        FlagHost flagHost = this.host;
        flagHost.flag = false;
        flagHost.reset();
    }

}
