/*
 * Maps a value to a single-based RxJava source. It wraps the given value in a just-single and
 * pairs it with a mapper built around the road transport use case through a callback wrapper. The
 * combined source is returned without being subscribed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.reactivex.SingleSource;

public final class StsMapper3 implements Function1 {
    public final RoadTransportUseCase $tmp0;

    public StsMapper3(RoadTransportUseCase roadTransportUseCase) {
        this.$tmp0 = roadTransportUseCase;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value throws NullPointerException before anything is built.
        obj.getClass();
        CallbackWrapper o = new CallbackWrapper(this.$tmp0);
        MapperAdapter mapper = new MapperAdapter(o);
        ConstantSingle singleJust = SingleSource.just(obj);
        return new SubscribeOnObservable2(singleJust, mapper);
    }
}
