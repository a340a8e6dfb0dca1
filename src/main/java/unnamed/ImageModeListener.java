/*
 * Switches a camera pipeline's output format whenever the capture session state changes. YUV is
 * chosen only when the controller's capabilities support it and the new state prefers it;
 * otherwise DEFAULT is used. The output config is reapplied only when the chosen mode differs from
 * the current one.
 */
package unnamed;

public final class ImageModeListener implements CaptureSession.StateListener {
    public final CameraHolder source;
    public final CaptureSession controller;

    public ImageModeListener(CameraHolder source, CaptureSession controller) {
        this.source = source;
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(CaptureSession.State state) {
        SurfaceOutput.Format mode = SurfaceOutput.Format.DEFAULT;
        if (this.controller.capabilities.isYuvSupported()) {
            if (state.prefersYuv()) {
                mode = SurfaceOutput.Format.YUV;
            }
        }
        CameraHolder holder = this.source;
        CameraPipeline cameraImpl = holder.pipeline;

        SurfaceOutput.assertState(cameraImpl.id, true);
        SurfaceOutput.assertAttached(cameraImpl.surface);
        // Skipping an unchanged mode avoids reconfiguring the output on every state callback.
        if (cameraImpl.outputMode != mode) {
            cameraImpl.outputMode = mode;
            cameraImpl.applyOutputConfig(cameraImpl.outputConfig);
        }
    }
}
