/*
 * Wraps a source of camera dynamic-range capabilities, and its factory picks that source from a
 * camera's characteristics. On API 33 and above the factory reads the available dynamic-range
 * profiles and wraps them. On older APIs, or when the camera reports no profiles, it returns the
 * shared unsupported instance instead.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

import java.util.Set;

public final class DynamicRangeCompat {
    public final DynamicRangeSource source;

    /**
     * Abstraction over platform dynamic-range data: the raw profiles, the ranges compatible with a
     * given range, and all supported ranges.
     */
    public interface DynamicRangeSource {
        DynamicRangeProfiles getDynamicRangeProfiles();

        Set<DynamicRange> getCompatibleRanges(DynamicRange dynamicRange);

        Set<DynamicRange> getSupportedRanges();
    }

    public DynamicRangeCompat(DynamicRangeSource dynamicRangeSource) {
        this.source = dynamicRangeSource;
    }

    public static final class Factory {
        public static DynamicRangeCompat create(CameraProvider cameraProvider) {
            // Null check: a null provider throws NullPointerException before any lookup.
            cameraProvider.getClass();
            int sdkInt = Build.VERSION.SDK_INT;
            DynamicRangeCompat dynamicRangeCompat = null;
            if (sdkInt >= 33) {
                CameraCharacteristics.Key<DynamicRangeProfiles> key = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
                key.getClass();
                DynamicRangeProfiles profiles = cameraProvider.getCharacteristic(key);
                // A camera without profile data leaves dynamicRangeCompat null, which selects the
                // unsupported fallback below.
                if (profiles != null) {
                    if (sdkInt < 33) {
                        CameraErrors.report(ApiLevelMessages.build(sdkInt,
                                "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ",
                                " (requires API 33)"));
                        return null;
                    }
                    dynamicRangeCompat = new DynamicRangeCompat(new DynamicRangeProfilesWrapper(profiles));
                }
            }
            if (dynamicRangeCompat == null) {
                return UnsupportedDynamicRange.INSTANCE;
            }
            return dynamicRangeCompat;
        }
    }
}
