/*
 * Continuation for a suspending review lookup; forTaxes keeps its flag across the suspension, and
 * resuming re-enters loadWidgetsIfEnabled with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: BaseReviewHelper.kt */
@DebugMetadata(c = "ru.syredex.android.common.managers.review.BaseReviewHelper", f = "BaseReviewHelper.kt", l = {67, 68, 69, 71}, m = "getReviewObjectForTaxes", v = 2)
public final class ReviewObjectContinuation2 extends ContinuationImpl {
    public boolean forTaxes;
    public Object result;
    public int label;
    public final CategoryLoader helper;

    public ReviewObjectContinuation2(CategoryLoader categoryLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.helper = categoryLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i2 = this.label;
        // Setting the sign bit flags a resumption, while the low bits keep the step reached before
        // suspending.
        this.label = Integer.MIN_VALUE | i2;
        return this.helper.loadWidgetsIfEnabled(this);
    }
}
