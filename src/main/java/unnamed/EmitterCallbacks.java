/*
 * Callback contract that receives a subscription's Disposable, its completion and its error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface EmitterCallbacks {

    void onComplete();

    void onSubscribe(Disposable disposable);

    void onError(Throwable error);
}
