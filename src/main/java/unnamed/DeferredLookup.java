/*
 * Lazily computes one of two values, chosen by the token given at construction. Token 0 returns
 * the set of session characteristics keys for a camera. Any other token reads the ContainerArgs
 * parcelable from a ContainerActivity's launch intent. The target is cast to match the token, so a
 * mismatched pair makes invoke throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.activity.ContainerActivity;

public final class DeferredLookup implements Function0 {
    public final int token;
    public final Object target;

    public DeferredLookup(int i, Object obj) {
        this.token = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.token;
        Object target = this.target;
        switch (i) {
            case 0:
                {
                    CameraCharacteristicsHolder holder = (CameraCharacteristicsHolder) target;
                    String cameraId = holder.cameraId;
                    Set keys;
                    // Session characteristics keys exist from API 35 on
                    if (Build.VERSION.SDK_INT < 35) {
                        keys = EmptySetHolder.INSTANCE;
                    } else {
                        try {
                            // Names the trace section after the camera. For example, cameraId "0"
                            // gives "Camera-0#getAvailableSessionCharacteristicsKeys".
                            String section = "Camera-" + cameraId + "#getAvailableSessionCharacteristicsKeys";
                            try {
                                Trace.beginSection(section);
                                CameraCharacteristics characteristics = holder.characteristics;
                                characteristics.getClass();
                                List availableKeys = characteristics.getAvailableSessionCharacteristicsKeys();
                                // A null key list from the platform is replaced with an empty list
                                // before conversion.
                                keys = CollectionsKt.d0(availableKeys == null ? EmptyListHolder.INSTANCE
                                        : availableKeys);
                            } finally {
                                // endSection sits in finally so the trace section closes even when
                                // the query throws.
                                Trace.endSection();
                            }
                        } catch (AssertionError e) {
                            Log.w("CXCP", "Failed to getAvailableSessionCharacteristicsKeys from Camera-" + cameraId, e);
                            keys = EmptySetHolder.INSTANCE;
                        }
                    }
                    return keys;
                }
            default:
                {
                    Activity activity = (ContainerActivity) target;
                    int defaultValue = ContainerActivity.DEFAULT_VALUE;
                    Intent intent = activity.getIntent();
                    intent.getClass();
                    ContainerActivity.ContainerArgs args = null;
                    Parcelable parcelable = null;
                    try {
                        // The class loader must be set before the extra is read so that the
                        // ContainerArgs parcelable can be unmarshalled.
                        intent.setExtrasClassLoader(ContainerActivity.ContainerArgs.class.getClassLoader());
                        parcelable = IntentExtras.getParcelableExtraCompat(intent, "args_key", ContainerActivity.ContainerArgs.class);
                    } catch (BadParcelableException ignored) {}
                    if (parcelable != null) {
                        args = (ContainerActivity.ContainerArgs) parcelable;
                    } else {
                        // Reached when the "args_key" extra is absent or unreadable; both cases go
                        // to Preconditions5.fail with the same message.
                        Preconditions5.fail("Required value was null.");
                    }
                    return args;
                }
        }
    }
}
