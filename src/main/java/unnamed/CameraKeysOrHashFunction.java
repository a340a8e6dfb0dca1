/*
 * Acts as a no-argument function whose result depends on kind. Kind 0 reads the physical-camera
 * request keys of a CameraMetadata payload. Any other kind computes a hash for a
 * StatusElementGroup payload. The payload is cast to the type that matches kind, so a mismatched
 * pair fails with ClassCastException when invoke runs.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CameraKeysOrHashFunction implements Function0 {
    public final int kind;
    public final Object payload;

    public CameraKeysOrHashFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CameraMetadata metadata = (CameraMetadata) this.payload;
                String str = metadata.cameraId;
                Set set;
                // Below API 28 the platform offers no physical camera request keys, so an empty
                // set is returned without reading the characteristics.
                if (Build.VERSION.SDK_INT < 28) {
                    set = EmptySetHolder.INSTANCE;
                } else {
                    try {
                        String section = "Camera-" + str + "#availablePhysicalCameraRequestKeys";
                        try {
                            Trace.beginSection(section);
                            CameraCharacteristics cameraCharacteristics = metadata.characteristics;
                            List availablePhysicalCameraRequestKeys = cameraCharacteristics.getAvailablePhysicalCameraRequestKeys();
                            // A null key list from the platform is replaced by an empty list
                            // before conversion.
                            set = CollectionsKt.d0(availablePhysicalCameraRequestKeys == null ? EmptyListHolder.INSTANCE
                                    : availablePhysicalCameraRequestKeys);
                        } finally {
                            // endSection runs in finally, before the catch below, so the trace
                            // section is closed even when the lookup throws.
                            Trace.endSection();
                        }
                    } catch (AssertionError e11) {
                        Log.w("CXCP", "Failed to getAvailablePhysicalCameraRequestKeys from Camera-" + str, e11);
                        // An AssertionError from the lookup is logged with the camera id and
                        // yields an empty set instead of propagating.
                        set = EmptySetHolder.INSTANCE;
                    }
                }
                return set;
            }
            default: {
                StatusElementGroup group = (StatusElementGroup) this.payload;
                StatusElement[] typeParameters = (StatusElement[]) group.typeParameters.getValue();
                // Starts from the name's hash times 31, plus the content hash of the
                // type-parameter array.
                int hashCode = group.getName().hashCode() * 31 + Arrays.hashCode(typeParameters);
                // Folds in the names of all elements.
                int remaining = group.elementCount();
                int namesHash = 1;
                // Walks the elements from index 0 upward, because elementCount() minus remaining
                // is 0 on the first pass. For names "a" and "b" the result is (1*31+97)*31+98 =
                // 4066, and a null name adds 0.
                while (remaining > 0) {
                    int count = group.elementCount();
                    int next = remaining - 1;
                    StatusElement element = group.elementAt(count - remaining);
                    int partial = namesHash * 31;
                    int elementHash = 0;
                    String name = element.getPayload();
                    if (name != null) {
                        elementHash = name.hashCode();
                    }
                    namesHash = partial + elementHash;
                    remaining = next;
                }
                // Folds in the kinds of all elements.
                int remainingKinds = group.elementCount();
                int kindsHash = 1;
                while (remainingKinds > 0) {
                    int count = group.elementCount();
                    int next = remainingKinds - 1;
                    EncryptionStatusItem statusItem = group.elementAt(count - remainingKinds).getEncryptionStatusItem();
                    // A null encryption status item adds 0, the same as a null name in the loop
                    // above.
                    kindsHash = kindsHash * 31 + (statusItem != null ? statusItem.hashCode() : 0);
                    remainingKinds = next;
                }
                // Combines the three parts with the same times-31 fold that the loops use.
                return (hashCode * 31 + namesHash) * 31 + kindsHash;
            }
        }
    }
}
