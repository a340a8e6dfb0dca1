/*
 * Holds the suspended state of a Kotlin coroutine call to FineSyncModel.getCarDocumentList,
 * keeping the model, the last result and the resume label between suspensions.
 */
package unnamed;

@vm2(c = "ru.syredex.android.common.network.preload.FineSyncModel", f = "FineSyncModel.kt", l = 176, m = "getCarDocumentList", v = 2)
public final class CarDocumentListContinuation extends sa2 {
    public int label;
    public final FineSyncModel model;
    public Object result;

    public CarDocumentListContinuation(FineSyncModel fineSyncModel, sa2 continuation) {
        super(continuation);
        this.model = fineSyncModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getCarDocumentList with this object.
        this.label |= Integer.MIN_VALUE;
        return FineSyncModel.getCarDocumentList(this.model, this);
    }
}
