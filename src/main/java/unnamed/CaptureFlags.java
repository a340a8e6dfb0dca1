/*
 * Turns capture use-case bit flags into readable text and builds a BarcodeScannerFactory from a
 * dependency scope.
 */
package unnamed;

import java.util.ArrayList;

public final class CaptureFlags implements DependencyBinding, CleanerFactory {
    public static ServiceFactory serviceFactory;
    public static final CaptureFlags INSTANCE = new CaptureFlags();

    public static String describeFlags(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        // Names always come out in image, preview, video order, whatever the bit order. A value of
        // 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", 0 gives an empty string, and bits other
        // than 1, 2 and 4 are ignored.
        return String.join("|", arrayList);
    }

    @Override
    public Object create(ScopeArgument scopeArgument) {
        // Each call fetches the source, dispatcher and logger from the scope and returns a new
        // factory.
        return new BarcodeScannerFactory(scopeArgument.get(ScannerSource.class), scopeArgument.get(ScannerDispatcher.class), scopeArgument.get(ScannerLogger.class));
    }
}
