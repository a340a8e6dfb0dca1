/*
 * ZoomControl that offers no real zoom: the range is fixed at 1.0 at both ends, and focus start
 * and cancel finish at once with a completed Unit result without using the camera control.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import kotlin.Unit;
import com.google.android.gms.common.util.CollectionUtils;

public final class CameraZoomController implements ZoomControl {
    public static final List<CameraCharacteristics.Key<Rect>> SENSOR_RECT_KEYS = CollectionUtils.listOf(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    public final SourceItem cameraControl;

    public CameraZoomController(SourceItem cameraControl) {
        this.cameraControl = cameraControl;
    }

    @Override // unnamed.ZoomControl
    public final float getMinZoom() {
        // Min and max are both 1.0, so callers see a zero-width zoom range.
        return 1.0f;
    }

    @Override // unnamed.ZoomControl
    public final float getMaxZoom() {
        return 1.0f;
    }

    @Override // unnamed.ZoomControl
    public final PagedLoader<Unit> startFocus(float f, CaptureRequest2 captureRequest) {
        // getClass() only rejects a null request with a NullPointerException; the request is
        // otherwise ignored.
        captureRequest.getClass();
        return CompletedResults.of(Unit.INSTANCE);
    }

    @Override // unnamed.ZoomControl
    public final PagedLoader<Unit> cancelFocus(CaptureRequest2 captureRequest) {
        captureRequest.getClass();
        return CompletedResults.of(Unit.INSTANCE);
    }
}
