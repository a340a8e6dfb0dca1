/*
 * Maps each transport to a reactive source that pairs the add-transport coroutine, run against the
 * repository as a completable, with a single that emits the same transport; a null item throws
 * NullPointerException.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.entities.Transport;
import io.reactivex.SingleSource;

public final class TransportToFlowMapper implements Function1 {
    public final FineRepository3 sourceRepository;

    public TransportToFlowMapper(FineRepository3 sourceRepository) {
        this.sourceRepository = sourceRepository;
    }

    @Override
    public final Object invoke(Object item) {
        item.getClass();
        Transport transport = (Transport) item;
        AddTransportCoroutine addTransportCoroutine =
                new AddTransportCoroutine(sourceRepository, transport, null);
        CompletableTask completable = RxCoroutines.fromCoroutine(EmptyCoroutineContext.INSTANCE, addTransportCoroutine);
        ConstantSingle source = SingleSource.just(item);

        return new SubscribeOnObservable2<>(source, completable);
    }

}
