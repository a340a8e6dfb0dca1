/*
 * Continuation for DataStoreImpl.readDataAndUpdateCache. The spilled fields keep that call's
 * values across suspensions and label holds where it resumes. invokeSuspend stores the delivered
 * result and calls readDataAndUpdateCache again with false and this continuation.
 */
package unnamed;

@CoroutineDebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {287, 296, 304}, m = "readDataAndUpdateCache")
public final class ReadDataAndUpdateCacheContinuation extends BaseContinuation {
    public DataStoreImpl spilledStore;
    public StateHolder spilledState;
    public boolean spilledFlag;
    public Object result;
    public int label;
    public final DataStoreImpl<Object> dataStore;

    public ReadDataAndUpdateCacheContinuation(DataStoreImpl<Object> dataStore,
            CoroutineContinuation<? super ReadDataAndUpdateCacheContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label is changed here; its other bits are passed on to
        // readDataAndUpdateCache as they were.
        this.label |= Integer.MIN_VALUE;
        return DataStoreImpl.readDataAndUpdateCache(this.dataStore, false, this);
    }
}
