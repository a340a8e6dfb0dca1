/*
 * Holds the suspended state of getFinesLargeList (label, two lists, iterator and last result) and
 * re-enters that method when resumed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="ru.syredex.android.fines.list.usescases.GetFinelistByDocumentUseCase", f="GetFinelistByDocumentUseCase.kt", l=112, m="getFinesLargeList", v=2)
public final class FinesLargeListContinuation extends ContinuationImpl {
    public int label;
    public List items;
    public List page;
    public Iterator iterator;
    public final GetFinelistByDocumentUseCase useCase;
    public Object result;
    public FinesLargeListContinuation(GetFinelistByDocumentUseCase useCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = useCase;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the call as a resumption, so getFinesLargeList continues from
        // this state object instead of starting afresh.
        this.label |= 0x80000000;
        return useCase.getFinesLargeList(null, this);
    }
}
