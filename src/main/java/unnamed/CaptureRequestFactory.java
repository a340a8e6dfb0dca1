/*
 * Builds a camera2 capture request builder from an integer template type.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public interface CaptureRequestFactory {
    CaptureRequest.Builder createRequest(int templateType);
}
