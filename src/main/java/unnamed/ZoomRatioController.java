/*
 * Camera2 zoom control built on the CONTROL_ZOOM_RATIO request key, with the allowed zoom span
 * taken from the Range given at construction. setZoomRatio checks that the ratio lies within that
 * span and submits it, adding a settings override entry on API 34 and later when the camera lists
 * support for one. requestDefaults submits the same keys in DEFAULT mode.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class ZoomRatioController implements ZoomRatioProvider {
    public final SourceItem cameraInfo;
    public final Range<Float> range;

    public ZoomRatioController(SourceItem cameraInfo, Range<Float> range) {
        super();
        this.cameraInfo = cameraInfo;
        this.range = range;
    }

    @Override
    public final float getMaxZoom() {
        return ((Number) this.range.getUpper()).floatValue();
    }

    @Override
    public final float getMinZoom() {
        return ((Number) this.range.getLower()).floatValue();
    }

    @Override
    public final PagedLoader<Unit> requestDefaults(CaptureRequest2 captureRequest2) {
        // Zoom ratio is always included. CONTROL_SETTINGS_OVERRIDE exists only from API 34, so it
        // is added only there.
        CaptureRequest.Key[] keyArr = new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO};
        ArrayList keyList = ListFactory2.fromArray(keyArr);
        if (Build.VERSION.SDK_INT >= 34) {
            CaptureRequest.Key controlSettingsOverrideKey = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            keyList.add(controlSettingsOverrideKey);
        }
        return captureRequest2.submitSettings(keyList, CaptureRequest2.Mode.DEFAULT);
    }

    @Override
    public final PagedLoader<Unit> setZoomRatio(float zoomRatio, CaptureRequest2 captureRequest2) {
        // Both ends are inclusive: with a range of 1.0 to 8.0, both 1.0 and 8.0 pass but 8.5
        // fails. Because the test is negated, NaN is also rejected, since every comparison with
        // NaN is false.
        if (!(getMinZoom() <= zoomRatio && zoomRatio <= getMaxZoom())) {
            Requirements.fail("Failed requirement.");
            return null;
        }
        Object value = CaptureRequest.CONTROL_ZOOM_RATIO;
        Map mapOfLinkedHashMap = MapUtilsKt.hashMapOf(new Pair<>(value, Float.valueOf(zoomRatio)));
        if (Build.VERSION.SDK_INT >= 34) {
            CameraInfoWrapper.Companion companion = CameraInfoWrapper.COMPANION;
            // Camera characteristics are read only on API 34 and later.
            CameraInfoWrapper cameraInfoWrapper = this.cameraInfo.getDetails();
            if (Build.VERSION.SDK_INT >= 34) {
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                int[] numArr = (int[]) cameraInfoWrapper.get(key);
                // Request the zoom override only when the camera reports support for it
                if (numArr != null && ArrayHelpers.contains(numArr, 1)) {
                    mapOfLinkedHashMap.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
                }
            }
        }
        // The map holds the zoom ratio and, when the camera supports it, the override entry. Both
        // are handed to one applySettings call.
        return CaptureRequest2.applySettings(captureRequest2, (Map<CaptureRequest.Key<?>, ?>) mapOfLinkedHashMap);
    }
}
