package unnamed;

import java.util.List;
import okio.Source;

public final class SourceDataSupplier extends AbstractBackend {
    @Override
    public final Source<Integer, Integer> createSource() {
        // values is cast to List; any other type throws ClassCastException.
        return new IntKeyframeAnimator((List) values);
    }

    public SourceDataSupplier(int type, Object data) {
        super(type, data);
    }
}
