/*
 * Groups camera mode control: one call updates the AE, AF and AWB modes and three lists of
 * metering rectangles, one sets only the AE mode, and one resets the modes. A static helper covers
 * calls that leave some arguments out.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

import java.util.List;

public interface CameraModeControls {
    // each bit of the mask replaces the matching argument with null
    static PagedLoader updateModesWithDefaults(CameraPipeline.Session session, AeModeValue aeModeValue, AfModeValue afModeValue, AwbModeValue awbModeValue, List list, List list2, List list3, int i) {
        // Example: i = 5 sets bits 1 and 4, so aeModeValue and awbModeValue go as null and the
        // rest pass through; i = 0 passes every argument.
        return session.updateModes((i & 1) != 0 ? null : aeModeValue, (i & 2) != 0 ? null : afModeValue, (i & 4) != 0 ? null : awbModeValue, (i & 8) != 0 ? null : list, (i & 16) != 0 ? null : list2, (i & 32) != 0 ? null : list3);
    }

    PagedLoader<UpdateResult> updateModes(AeModeValue aeModeValue, AfModeValue afModeValue, AwbModeValue awbModeValue, List<MeteringRectangle> list, List<MeteringRectangle> list2, List<MeteringRectangle> list3);

    DeferredValue setAeMode(AeModeValue aeModeValue);

    DeferredValue resetModes();
}
