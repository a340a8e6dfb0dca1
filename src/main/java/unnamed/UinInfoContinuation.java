/*
 * Keeps the state of a suspended resolveUinInfo call between resumptions, with its fields holding
 * the values it needs after each suspension point. On resume, invokeSuspend() stores the incoming
 * result, marks the state as resumed and calls back into resolveUinInfo with this object.
 */
package unnamed;

import java.util.Collection;

import ru.syredex.android.uin.UinParsingSource;
import ru.syredex.android.uin.UinRepository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.uin.PayByUinModel", f = "PayByUinModel.kt", l = {92, 94, 95, 96, 107}, m = "getUinInfo", v = 2)
public final class UinInfoContinuation extends ContinuationImpl {
    public Object pendingResult;
    public int resumeState;
    public final UinRepository2 model;
    public Object pendingValue;
    public UinParsingSource.ExtraParsingData uinRequest;
    public String paymentCode;
    public String uin;
    public Object pendingSource;
    public Collection pendingCollection;
    public ObjectRef2 resultHolder;

    public UinInfoContinuation(UinRepository2 uinrepository2, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        model = uinrepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pendingResult = obj;
        // Setting the high bit lets resolveUinInfo tell a resumption with this continuation apart
        // from a fresh call.
        resumeState |= 0x80000000;
        // The arguments are null because the call continues from the state saved in this object.
        return model.resolveUinInfo(null, null, this);
    }
}
