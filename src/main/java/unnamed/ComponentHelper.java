/*
 * Wraps a scan result image and calls prepare() and then load() on it during construction.
 */
package unnamed;

public final class ComponentHelper {

    public final ScanResultImage helper;

    public ComponentHelper(ScanResultImage helper) {
        this.helper = helper;
        helper.prepare();
        helper.load();
    }
}
