/*
 * Reads the ExtraCroppingQuirk entry from the shared AllHolder registry once, at construction, and
 * keeps it in a field for later use.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

public final class CameraQuirksHolder {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public CameraQuirksHolder() {
        ConfigOwner configOwner = AllHolder.all;
        this.extraCroppingQuirk = AllHolder.getAll().get(ExtraCroppingQuirk.class);
    }
}
