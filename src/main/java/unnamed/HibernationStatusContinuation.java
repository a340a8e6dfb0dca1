/*
 * Continuation object passed to PackageHibernationChecker.checkHibernation, keeping its progress
 * in label, a saved string in L$1 and the resumed value in result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ru.syredex.android.webview.GetResultHandler",
        f = "GetResultHandler.kt",
        l = {48, 67},
        m = "getHibernationStatus",
        v = 2
)
public final class HibernationStatusContinuation extends ContinuationImpl {
    public String L$1;
    public int label;
    public Object result;
    public final PackageHibernationChecker owner;

    public HibernationStatusContinuation(PackageHibernationChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering checkHibernation with this same
        // continuation object.
        this.label |= Integer.MIN_VALUE;
        return owner.checkHibernation((String) null, this);
    }
}
