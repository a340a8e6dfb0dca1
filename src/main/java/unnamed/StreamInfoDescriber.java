/*
 * Builds a label from a MultiResolutionStreamInfo's physical camera id, width and height; for
 * example, id "0" with 640 by 480 gives "0:w640h480".
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

import kotlin.jvm.functions.Function1;

public final class StreamInfoDescriber implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        MultiResolutionStreamInfo info = (MultiResolutionStreamInfo) obj;
        return info.getPhysicalCameraId() + ":w" + info.getWidth() + "h" + info.getHeight();
    }
}
