/*
 * Adds sensor pixel mode 0, the platform's default mode, to the modes the given output
 * configuration may be used with.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigHelper {
    public static void disableSensorPixelMode(OutputConfiguration outputConfiguration) {
        outputConfiguration.addSensorPixelModeUsed(0);
    }
}
