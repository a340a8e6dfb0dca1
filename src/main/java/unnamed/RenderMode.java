/*
 * Chooses between software and hardware rendering: HARDWARE and SOFTWARE answer directly, while
 * AUTOMATIC decides from the SDK version, a flag and a count.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    public boolean useSoftwareRendering(int sdkVersion, boolean flag, int count) {
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                // Automatic mode decides by SDK version, the flag and the count
                if (flag && sdkVersion < 28) {
                    return true;
                }
                // Example: SDK 30, flag false and count 5 give true; count 4 falls through to the
                // version check and gives false.
                if (count > 4) {
                    return true;
                }
                return sdkVersion <= 25;
        }
    }
}
