/*
 * Singleton that holds an observable QuirkSettings state, starting from a shared empty value. Its
 * adapter passes successful values to a consumer and logs errors.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class StateStore {

  /**
   * Empty state: the first flag is true and the other two fields are null.
   */
  public static final QuirkSettings EMPTY_STATE = new QuirkSettings(true, null, null);

  public static final StateStore INSTANCE = new StateStore();

  /**
   * Starts from EMPTY_STATE.
   */
  public final ObservableState<QuirkSettings> state = new ObservableState<>(StateStore.EMPTY_STATE);

  public static final class ObserverConsumerAdapter<T> implements ObservableSource.Observer<T> {

    public final Consumer3<T> consumer;

    @Override
    public final void onError(Throwable throwable) {
      // Errors are only logged; the consumer never sees them.
      LogUtil.error("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable);
    }

    @Override
    public final void onSuccess(T t) {
      consumer.accept(t);
    }

    public ObserverConsumerAdapter(Consumer3<T> consumer) {
      this.consumer = consumer;
    }
  }
}
