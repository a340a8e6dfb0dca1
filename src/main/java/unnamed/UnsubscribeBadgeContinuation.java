/*
 * Holds the suspended state of a call on GetFinesTabsUseCase: owner is the use case, result holds
 * the value it resumes with, and label tracks progress.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import ru.syredex.android.fines.usecase.GetFinesTabsUseCase;

@DebugMetadata(c = "ru.syredex.android.fines.usecase.GetFinesTabsUseCase", f = "GetFinesTabsUseCase.kt", l = {78}, m = "isShowUnsubscribeBadge", v = 2)
public final class UnsubscribeBadgeContinuation extends ContinuationImpl {
    public final GetFinesTabsUseCase owner;
    public Object result;
    public int label;

    public UnsubscribeBadgeContinuation(GetFinesTabsUseCase getFinesTabsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getFinesTabsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets label's sign bit and keeps its low bits before
        // owner.isSubscriptionCheckEnabled runs again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSubscriptionCheckEnabled(this);
    }
}
