package unnamed;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

public final class CameraQuirksHolder2 {
    // Holds either the camera quirk or a BackendApi instance, depending on the constructor used.
    public final Object quirk;

    public CameraQuirksHolder2() {
        // The cast throws ClassCastException if the registry holds a different type under this
        // class key.
        this.quirk = (CloseCameraDeviceOnCameraGraphCloseQuirk)AllHolder.getAll().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
    }

    /**
     * Here quirk holds a BackendApi rather than a camera quirk, so readers must check its type.
     */
    public CameraQuirksHolder2(final BackendApi cloudsService) {
        this.quirk = cloudsService;
    }
}
