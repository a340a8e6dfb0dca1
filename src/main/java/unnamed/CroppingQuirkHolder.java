/*
 * Fetches the ExtraCroppingQuirk entry from AllHolder's collection once, at construction, and
 * exposes it through a final field.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

public final class CroppingQuirkHolder {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public CroppingQuirkHolder() {
        ExtraCroppingQuirk extraCroppingQuirk = AllHolder.getAll().get(ExtraCroppingQuirk.class);
        this.extraCroppingQuirk = extraCroppingQuirk;
    }
}
