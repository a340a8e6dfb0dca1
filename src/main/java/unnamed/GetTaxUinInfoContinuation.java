/*
 * Suspension frame for searchUinByTax on the held UinRepository2; flag is kept across its two
 * suspension points, and result holds the latest resume value.
 */
package unnamed;

import ru.syredex.android.uin.UinRepository2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.uin.PayByUinModel", f = "PayByUinModel.kt", l = {160, 160}, m = "getTaxUinInfo", v = 2)
public final class GetTaxUinInfoContinuation extends ContinuationImpl {
    public boolean flag;

    public int label;

    public Object result;
    public final UinRepository2 repository;

    public GetTaxUinInfoContinuation(UinRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null, false and null for the other arguments, with this frame last.
        return this.repository.searchUinByTax(null, false, null, this);
    }
}
