package unnamed;

import java.util.List;
import okio.Source;

public final class ListSourceProvider extends AbstractBackend {
    @Override
    public final Source createSource() {
        // Each call wraps storage, which must be a List, in a new ListSource.
        return new ListSource((List) this.storage);
    }

    public ListSourceProvider(int i, Object obj) {
        super(i, obj);
    }
}
