package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syredex.android.common.entities.Sts;

public final class FirstItemToSts implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List it = (List) obj;
        // A null list is rejected before any element is read.
        Intrinsics.checkNotNullParameter(it, "it");
        // The chosen element must be an StsEntity or the cast throws.
        return new Sts((StsEntity) CollectionsKt.first(it));
    }
}
