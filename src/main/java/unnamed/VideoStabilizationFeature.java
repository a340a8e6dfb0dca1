/*
 * Camera feature that reports whether its chosen stabilization mode is supported. Its key is
 * always VIDEO_STABILIZATION, and DEFAULT_MODE is OFF.
 */
package unnamed;

public final class VideoStabilizationFeature extends CameraFeature {
    public final FlashMode mode;
    public final FeatureKey captureKey;
    public static final FlashMode DEFAULT_MODE = FlashMode.OFF;

    public VideoStabilizationFeature(FlashMode mode) {
        super();
        this.mode = mode;
        this.captureKey = FeatureKey.VIDEO_STABILIZATION;
    }

    @Override
    public final FeatureKey getKey() {
        return this.captureKey;
    }

    @Override
    public final boolean isSupported(EventDispatcher3 eventDispatcher, CameraConfig config) {
        boolean isStabilizationSupported = true;
        // PREVIEW and ON use the dispatcher's matching support check. OFF and UNSPECIFIED need no
        // support and give true. Any other value is reported through ErrorReporter2 and gives
        // false.
        switch (this.mode) {
            case PREVIEW:
                return eventDispatcher.supportsPreviewStabilization();
            case OFF:
            case UNSPECIFIED:
                break;
            case ON:
                return eventDispatcher.supportsStabilization();
            default:
                ErrorReporter2.unexpectedBranch();
                isStabilizationSupported = false;
        }
        return isStabilizationSupported;
    }

    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }
}
