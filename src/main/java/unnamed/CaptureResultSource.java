/*
 * Adds payload access, camera2 key lookup and a timestamp to capture metadata and result
 * processing.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public interface CaptureResultSource extends CaptureMetadata, ResultProcessor {
	Object getPayload ();

	<T> T getCaptureValue (final CaptureResult.Key<T> key);

	long getTimestamp ();
}
