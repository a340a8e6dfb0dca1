/*
 * Continuation for a suspending loadCollections call. The fines and orders fields keep values
 * across suspension, result holds the resumed value, and label tracks progress.
 */
package unnamed;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.syredex.android.fines.list.usescases.SubscribeFinesAndOrdersUseCase", f = "SubscribeFinesAndOrdersUseCase.kt", l = 43, m = "getItemsCollection", v = 2)
public final class SubscribeFinesItemsContinuation extends ContinuationImpl {
    public List fines;
    public List orders;
    public Object result;
    public int label;
    public final CollectionsLoader useCase;

    public SubscribeFinesItemsContinuation(CollectionsLoader useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit (Integer.MIN_VALUE) marks label before loadCollections is called
        // again with this continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadCollections(null, null, this);
    }
}
