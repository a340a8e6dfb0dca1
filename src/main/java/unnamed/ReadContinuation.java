/*
 * Coroutine continuation holding the suspended state of
 * DataStoreImpl.readAndInitOrPropagateAndThrowFailure: the resumed value, the state label, a step
 * counter and a saved store.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {264, 266}, m = "readAndInitOrPropagateAndThrowFailure")
public final class ReadContinuation extends ContinuationImpl {
   public DataStoreImpl savedStore;
   public Object result;
   public final DataStoreImpl<Object> store;
   public int step;
   public int label;

   public ReadContinuation(DataStoreImpl<Object> dataStore, ContinuationImpl completion) {
      super(completion);
      this.store = dataStore;
   }

   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit of label before re-entering the suspend method with this continuation as
      // its frame.
      this.label |= Integer.MIN_VALUE;
      return this.store.readAndInitOrPropagateAndThrowFailure(this);
   }
}
