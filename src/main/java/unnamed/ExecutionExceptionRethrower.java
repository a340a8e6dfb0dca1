/*
 * Rethrows the cause of a stored ExecutionException, wrapped in a RuntimeException, each time it
 * is run.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ExecutionExceptionRethrower implements Runnable {

	public final ExecutionException exception;

	public ExecutionExceptionRethrower(ExecutionException exception) {
		this.exception = exception;
	}

	@Override
	public final void run() {
		// The wrapper carries the cause, not the ExecutionException itself.
		throw new RuntimeException(exception.getCause());
	}

}
