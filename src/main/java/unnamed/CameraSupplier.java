/*
 * Acts as a Kotlin Function0 with two behaviours picked by kind. Kind 0 reports whether a camera's
 * characteristics list the capability tested below; any other kind saves a SaveableHolder's
 * current value through that holder's saver. The target must be a HighSpeedFpsRanges for kind 0
 * and a SaveableHolder otherwise.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import kotlin.jvm.functions.Function0;

public final class CameraSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public CameraSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                CameraCharacteristicsCompat characteristics = ((HighSpeedFpsRanges) this.target).characteristics;
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                int[] capabilities = (int[]) characteristics.get(key);
                boolean supported = false;
                // A camera that reports no capability list counts as unsupported instead of
                // causing a failure.
                if (capabilities != null) {
                    for (int capability : capabilities) {
                        // 9 is the constrained high speed video capability
                        if (capability == 9) {
                            supported = true;
                            // Stops at the first match, so duplicates in the array do not change
                            // the result.
                            break;
                        }
                    }
                }
                return supported;
            }
            default: {
                SaveableHolder holder = (SaveableHolder) this.target;
                StateSaver bundler = holder.saver;
                Object value = holder.value;
                Object saved;
                // The value must be set before saving; otherwise Checks.fail is called and, if
                // that returns, the result is null.
                if (value != null) {
                    saved = bundler.save(holder, value);
                } else {
                    Checks.fail("Value should be initialized");
                    saved = null;
                }
                return saved;
            }
        }
    }
}
