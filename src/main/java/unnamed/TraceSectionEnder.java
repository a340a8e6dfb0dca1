/*
 * endSection ends the current android.os.Trace section. get returns what
 * RouteService.supplier.get().create() builds, making a new call each time.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class TraceSectionEnder implements ValueProvider {
    public static TraceSectionEnder instance;
    public static final TraceSectionEnder INSTANCE = new TraceSectionEnder();

    public void endSection() {
        Trace.endSection();
    }

    @Override // unnamed.ValueProvider
    public Object get() {
        List items = SharedConstants.ITEMS;
        return RouteService.supplier.get().create();
    }
}
