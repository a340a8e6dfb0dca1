/*
 * Keeps the state of DeleteTransportUseCase.delete across its suspension points in two longs, a
 * Transport and a String. Each resumption re-enters delete with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import ru.syredex.android.profile.entities.Transport;

@DebugMetadata(c = "ru.syredex.android.profile.transport.usecases.DeleteTransportUseCase", f = "DeleteTransportUseCase.kt", l = {29, 32, 32}, m = "delete", v = 2)
public final class DeleteTransportContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Transport L$0;
    public String L$1;
    public int label;
    public Object result;
    public final DeleteTransportUseCase useCase;

    public DeleteTransportContinuation(DeleteTransportUseCase useCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells delete that it is being resumed with this
        // continuation rather than called anew.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.delete(0L, this);
    }
}
