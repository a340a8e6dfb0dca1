/*
 * Shared nrb that returns an empty map of capture-request keys for every request, ignoring the
 * request it is given.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;
import kotlin.collections.EmptyMap;

public final class EmptyCaptureSettings implements nrb {

    public static final EmptyCaptureSettings INSTANCE = new EmptyCaptureSettings();

    @Override
    public final Map<CaptureRequest.Key<?>, Object> a(im9 request) {
        return (Map) EmptyMap.INSTANCE;
    }
}
