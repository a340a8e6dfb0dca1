/*
 * Continuation frame for the suspending getSbpBanks call on PackageHibernationChecker. It stores
 * the resumed result, a saved string and the state label, and on resume it re-enters that method
 * with itself.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.webview.GetResultHandler", f = "GetResultHandler.kt", l = 83, m = "getSbpBanks", v = 2)
public final class GetSbpBanksContinuation3 extends ContinuationBase {
    public String savedString;
    public Object result;
    public int label;
    public final PackageHibernationChecker checker;

    public GetSbpBanksContinuation3(PackageHibernationChecker checker, ContinuationBase continuation) {
        super(continuation);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, so label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = checker.getSbpBanks(null, this);
        return obj2;
    }
}
