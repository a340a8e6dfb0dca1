/*
 * Callback contract for a single-result operation that receives a subscription handle, a success
 * value or an error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface SingleCallback<T> {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(T value);
}
