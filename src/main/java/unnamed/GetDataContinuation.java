/*
 * Holds coroutine continuation state for a suspending getData on GetFineAndDocumentInfoUseCase. It
 * keeps the resumed result, the state-machine label and the saved int locals between suspension
 * points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.list.usescases.GetFineAndDocumentInfoUseCase", f =
        "GetFineAndDocumentInfoUseCase.kt", l = {14, 15, 16, 17, 18, 19, 20}, m = "getData",
        v = 2)
public final class GetDataContinuation extends ContinuationImpl {

    public GetDataContinuation(GetFineAndDocumentInfoUseCase useCase,
            ContinuationImpl continuation) {
        super(continuation);
        this.loader = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as being resumed rather than freshly
        // created, following the Kotlin state-machine convention that getData checks.
        label |= Integer.MIN_VALUE;
        return loader.getData(this);
    }

    public final GetFineAndDocumentInfoUseCase loader;
    public int savedC;
    public int savedF;
    public int savedD;
    public int savedE;
    public int savedA;
    public int savedB;
    public Object result;
    public int label;
}
