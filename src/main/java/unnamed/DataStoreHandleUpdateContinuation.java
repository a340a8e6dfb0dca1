/*
 * Keeps handleUpdate's locals L$0 to L$2, the resumed result and the state label between
 * suspensions, so the call on this$0 can pick up where it stopped.
 */
package unnamed;

// Continuation state of the suspending handleUpdate call.
@vm2(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {237, 243, 246}, m = "handleUpdate")
public final class DataStoreHandleUpdateContinuation extends sa2 {
    public Object L$0;
    public DataStoreReader L$1;
    public PendingUpdate L$2;
    public Object result;
    public int label;
    public final DataStoreReader<Object> this$0;

    public DataStoreHandleUpdateContinuation(DataStoreReader dataStoreReader, sa2 completion) {
        super(completion);
        this.this$0 = dataStoreReader;
    }

    @Override // unnamed.sa2
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so handleUpdate can read the value it was suspended
        // waiting for.
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, so handleUpdate can tell
        // this continuation from a fresh caller's and reuse it.
        this.label |= Integer.MIN_VALUE;
        return DataStoreReader.handleUpdate(this.this$0, null, this);
    }
}
