/*
 * Interface for a store with lifecycle, locking, value, snapshot, flag and listener operations;
 * only its two default methods have bodies here. Both route to contains: enable boxes its flag and
 * asks whether that Boolean is contained, and has passes its argument straight through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ReactiveStore {

    boolean contains(Object object);

    <V, T> void update(V v, Function2<? super T, ? super V, Unit> function2);

    <T> void runLocked(Function0<? extends T> function0);

    ChildNode getChild(int i);

    ChannelHandle<?> getChannel();

    CoroutineContext getContext();

    Object getValue();

    void reset();

    void flush();

    long getTimestamp();

    void setListener(StoreListener listener);

    MutableMapOwner getScheduler();

    ImmutableMap2 getSnapshot();

    boolean isActive();

    boolean setFlag(int flag, boolean enable);

    void clear();

    void push(Object obj);

    void setCapacity(int capacity);

    void start();

    void stop();

    void pause();

    void resume();

    final class Constants {
        /**
         * Sentinel object that prints as Empty. It does not override equals, so it equals only
         * itself.
         */
        public static final Object EMPTY = new Object() {
            @Override
            public final String toString() {
                return "Empty";
            }
        };
    }

    default boolean enable(boolean enable) {
        return contains(Boolean.valueOf(enable));
    }

    default boolean has(Object has) {
        return contains(has);
    }
}
