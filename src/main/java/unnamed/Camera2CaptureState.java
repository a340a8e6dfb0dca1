/*
 * Holds, in final fields set once by the constructor, one camera2 capture request with its layered
 * parameter maps, target surfaces, result data and timestamp. Metadata reads walk the layers so
 * that more specific layers win. Camera object lookups return the request itself or forward
 * session lookups to the base state. Any other object type yields null.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.ArrayMap;
import android.view.Surface;

import java.util.Map;

public final class Camera2CaptureState implements CaptureState {

    public final BaseCaptureState baseState;
    public final CaptureRequest captureRequest;
    public final Map<?, Object> baseParameters;
    public final Map<?, Object> sessionParameters;
    public final Map<?, Object> overrideParameters;
    public final ArrayMap surfaces;
    public final boolean enabled;
    public final CaptureResultData resultData;
    public final long timestamp;

    public Camera2CaptureState(BaseCaptureState baseCaptureState, CaptureRequest captureRequest, Map map, Map map2, Map map3, ArrayMap arrayMap, boolean z, CaptureResultData captureResultData, long j) {
        this.baseState = baseCaptureState;
        this.captureRequest = captureRequest;
        this.baseParameters = map;
        this.sessionParameters = map2;
        this.overrideParameters = map3;
        this.surfaces = arrayMap;
        this.enabled = z;
        this.resultData = captureResultData;
        this.timestamp = j;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A CaptureRequest type returns the request. Session types are forwarded to the base state.
     * Any other type, or a null answer from the base state, falls through to null.
     */
    @Override
    public final Object getCameraObject(ObjectType type) {
        if (type.equals(ClassReferenceFactory.of(CaptureRequest.class))) {
            return this.captureRequest;
        }
        boolean isCaptureSession = type.equals(ClassReferenceFactory.of(CameraCaptureSession.class));
        CameraObjectSource source = this.baseState;
        if (isCaptureSession) {
            Object cameraObject = source.getCameraObject(ClassReferenceFactory.of(CameraCaptureSession.class));
            if (cameraObject != null) {
                return cameraObject;
            }
        } else if (type.equals(ClassReferenceFactory.of(CameraExtensionSession.class))) {
            // Extension sessions exist only from API 31. On older devices the lookup calls
            // StateChecks.fail instead of asking the base state.
            if (Build.VERSION.SDK_INT >= 31) {
                Object cameraObject = source.getCameraObject(ClassReferenceFactory.of(CameraExtensionSession.class));
                if (cameraObject != null) {
                    return cameraObject;
                }
            } else {
                StateChecks.fail("Check failed.");
            }
        }
        return null;
    }

    @Override
    public final CaptureResultData getState() {
        return this.resultData;
    }

    /**
     * get returns null both for a missing key and for a key stored with null, so either case
     * yields defaultValue.
     */
    @Override
    public final Object getOrDefault(CaptureMetadata.Key key, MetadataValue defaultValue) {
        Object value = get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    // Lookup order: overrides, then the capture result, then session parameters, then base parameters.
    @Override
    public final <T> T get(CaptureMetadata.Key<T> key) {
        Map<?, Object> overrides = this.overrideParameters;
        // containsKey, not a null check, decides each layer. A key present with a null value in a
        // higher layer returns null and hides the lower layers; for example, an override of null
        // wins over a session value.
        if (overrides.containsKey(key)) {
            return (T) overrides.get(key);
        }
        CaptureResultData resultData = this.resultData;
        if (resultData.entries.containsKey(key)) {
            return (T) resultData.entries.get(key);
        }
        Map<?, Object> session = this.sessionParameters;
        if (session.containsKey(key)) {
            return (T) session.get(key);
        }
        // Last layer: a key absent from every map gives null here.
        return (T) this.baseParameters.get(key);
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Map<UseCaseId, Surface> getSurfaces() {
        return this.surfaces;
    }
}
