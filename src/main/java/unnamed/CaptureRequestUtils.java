/*
 * Copies entries from a loosely typed map into a camera2 CaptureRequest.Builder one key at a time.
 * A value the builder rejects is logged under tag "CXCP" and skipped, so it doesn't stop the
 * remaining entries.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import java.util.Map;

public final class CaptureRequestUtils {

    public static final void setSafely(CaptureRequest.Builder builder, Object key, Object value) {
        // Keys that are not CaptureRequest.Key instances are skipped without logging.
        if (!(key instanceof CaptureRequest.Key)) {
            return;
        }
        try {
            builder.set((CaptureRequest.Key) key, value);
        } catch (IllegalArgumentException e) {
            Log.w("CXCP", "Failed to set [" + ((CaptureRequest.Key) key).getName() + ": " + value + "] on CaptureRequest.Builder", e);
        }
    }

    public static final void applyAll(CaptureRequest.Builder builder, Map<?, ? extends Object> map) {
        for (Map.Entry entry : map.entrySet()) {
            setSafely(builder, entry.getKey(), entry.getValue());
        }
    }

}
