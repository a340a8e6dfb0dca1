/*
 * Suspend lambda that stores a loaded photo list on the cached fine with the captured id. invoke
 * builds a fresh instance that holds the list in L$0 and runs it at once. invokeSuspend looks up
 * the fine in the resource provider's cache, sets its photos and puts the entry back under the
 * same key, returning Unit without suspending.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.entities.Fine;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.details.usecases.GetFinePhotosUseCase$loadPhotos$5", f = "GetFinePhotosUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FinePhotosLoadedAction extends SuspendLambda implements Function2 {
    public final long $fineId$inlined;
    public Object L$0;
    public final CachedListLoader this$0;

    public FinePhotosLoadedAction(CachedListLoader cachedListLoader, long j, Continuation<? super FinePhotosLoadedAction> continuation) {
        this.this$0 = cachedListLoader;
        this.$fineId$inlined = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FinePhotosLoadedAction finePhotosLoadedAction = new FinePhotosLoadedAction(this.this$0, this.$fineId$inlined, (Continuation) continuation);
        // The list argument is kept in L$0, which invokeSuspend reads back as the photo list.
        finePhotosLoadedAction.L$0 = obj;
        return (Continuation<Unit>) (Continuation) finePhotosLoadedAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as obj is rethrown here, before the cache is touched.
        ResultKt.throwOnFailure(obj);
        ResourceProvider resourceProvider = this.this$0.resourceProvider;
        long j = this.$fineId$inlined;
        FineRepository.FineResult fineResult = resourceProvider.cache.get(new Long(j));
        // With no cached entry for the id nothing is written; an entry whose fine is null is still
        // put back unchanged.
        if (fineResult != null) {
            Fine fine = fineResult.fine;
            if (fine != null) {
                fine.photos = list;
            }
            resourceProvider.cache.put(new Long(j), fineResult);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds its own instance, so concurrent calls never share L$0.
        return ((FinePhotosLoadedAction) (Object) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
