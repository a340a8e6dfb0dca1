/*
 * Single that hands the same stored value to every subscriber, synchronously during subscribe.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class ConstantSingle<T> extends Single<T> {
    public final T value;

    public ConstantSingle(T value) {
        this.value = value;
    }

    @Override // io.reactivex.Single
    protected final void subscribeActual(SingleObserver<? super T> observer) {
        // An already disposed Disposable is passed because there is no pending work to cancel.
        // onSuccess follows at once on the subscribing thread.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(this.value);
    }
}
