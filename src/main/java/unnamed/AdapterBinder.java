package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterBinder implements Function1 {
    public final DensityHolder holder;

    public AdapterBinder(DensityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Places the holder at offset 0,0 in the given density scope.
        DensityHolder.DensityScope.placeAt((DensityHolder.DensityScope) obj, holder, 0, 0);
        return Unit.INSTANCE;
    }
}
