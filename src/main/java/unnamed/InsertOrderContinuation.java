/*
 * Continuation whose fields hold a UinRepository2, a ProfileResult and an Order across suspension.
 * invokeSuspend stores the result, sets the sign bit of label, and re-enters
 * UinRepository2.loadOrderInfo with null arguments and this continuation.
 */
package unnamed;

import ru.syredex.android.common.entities.Order;
import ru.syredex.android.uin.UinRepository2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.uin.PayByUinModel", f = "PayByUinModel.kt", l = {181, 186}, m = "getFineOrOrderUinInfo$insertOrderOrFine$insertOrder", v = 2)
public final class InsertOrderContinuation extends ContinuationImpl {
    public UinRepository2 L$0;
    public ProfileResult L$1;
    public Order L$2;
    public int label;
    public Object result;

    public InsertOrderContinuation(Continuation sa) {
        super(sa);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UinRepository2.loadOrderInfo(null, null, null, this);
    }
}
