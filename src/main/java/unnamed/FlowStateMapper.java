/*
 * A Kotlin function that picks an Rx pipeline for the captured Tracker.Entry, and each branch ends
 * with a single of that entry. A processed entry is wrapped at once. An entry with an id is
 * confirmed in the tracker's store, with a delete from the entries table chained after it. An
 * entry without an id runs a coroutine sync block on the tracker, maps its result, and turns it
 * into a completable that also captures the entry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlowStateMapper implements Function1 {
   public final Tracker.Entry entry;
   public final Tracker tracker;

   public FlowStateMapper(Tracker.Entry entry, Tracker tracker) {
      this.entry = entry;
      this.tracker = tracker;
   }

   // The argument is ignored; the captured entry is used instead.
   @Override
   public final Object invoke(Object var1) {
      Tracker.Entry current = this.entry;
      if (current.processed) {
         return RxSingles.singleOf(current);
      }

      Number id = current.id;
      Tracker tracker = this.tracker;
      if (id != null) {
         long entryId = id.longValue();
         // confirm is chained ahead of the delete, and both use the same id.
         RxCompletable completable = tracker.store.confirm(entryId).andThen(tracker.database.entries().delete(entryId));
         ValueSingle single = RxSingles.singleOf(current);
         return new SingleAfterCompletable<>(single, completable);
      }

      // No id yet: SyncResultLambda maps the block's result, and EntrySyncLambda turns that mapped
      // value into the completable.
      TrackerSyncBlock block = new TrackerSyncBlock(tracker, null);
      CoroutineSingle coroutineSingle = RxCoroutines.single(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
      SyncResultLambda resultLambda = new SyncResultLambda(1);
      FunctionAdapter mapper = new FunctionAdapter(resultLambda);
      MappedSingle mapped = new MappedSingle<>(coroutineSingle, mapper);
      EntrySyncLambda entryLambda = new EntrySyncLambda(1, tracker, current);
      CompletableMapperAdapter completableMapper = new CompletableMapperAdapter(entryLambda);
      SingleToCompletable completable = new SingleToCompletable<>(mapped, completableMapper);
      ValueSingle single = RxSingles.singleOf(current);
      RxFunctions.ConstantValue valueSupplier = new RxFunctions.ConstantValue<>(single);
      return new CompletableWithValue<>(completable, valueSupplier);
   }
}
