/*
 * Bind timeout task: if the connection is still in state 1 when it runs, it reports a timeout
 * error.
 */
package unnamed;

public final class BindTimeoutTask implements Runnable {

	public final ServiceConnectionState connection;

	public BindTimeoutTask(ServiceConnectionState connection) {
		this.connection = connection;
	}

	@Override
	public final void run() {
		ServiceConnectionState connection = this.connection;
		// The lock keeps the state check and the error report together.
		synchronized (connection) {
			if (connection.state == 1) {
				connection.reportError("Timed out while binding");
			}
		}
	}
}
