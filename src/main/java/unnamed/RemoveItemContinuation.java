/*
 * Keeps the state of a suspended removeItem call. itemId and the awaited result live in the
 * fields, and invokeSuspend resumes through ExtraServicesViewModel.removeService with helper and
 * this object as continuation.
 */
package unnamed;

@ContinuationMetadata(f = "ExtraServicesPresenter.kt", l = {632, 636}, m = "removeItem", c = "ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter$Companion$ExtraServiceItemClickHelper", v = 2)
public final class RemoveItemContinuation extends BaseContinuation {
    public String itemId;
    public Object result;
    public final ExtraServicesViewModel helper;
    public int labelBits;
    public RemoveItemContinuation(ExtraServicesViewModel helper, BaseContinuation continuation) {
        super(continuation);
        this.helper = helper;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in labelBits marks the call as a resume rather than a fresh start.
        this.labelBits |= Integer.MIN_VALUE;
        return ExtraServicesViewModel.removeService(this.helper, null, this);
    }
}
