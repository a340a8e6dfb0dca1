/*
 * IOException subtype built from either a message or a cause.
 */
package unnamed;

import java.io.IOException;

public final class StreamIOException extends IOException {

	public StreamIOException(String msg) {
		super(msg);
	}
	
	public StreamIOException(Throwable t) {
		super(t); 
	}
	
}
