/*
 * Runnable that logs "Service disconnected" through the given ServiceLogger each time it runs.
 */
package unnamed;

public final class ServiceDisconnectedListener implements Runnable {
	public ServiceDisconnectedListener(final ServiceLogger logger) {
		this.logger = logger;
	}
	
	@Override
	public final void run() {
		this.logger.log("Service disconnected");
	}
	
	public final ServiceLogger logger;
}
