package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Results of a suspending loader kept per key (KeyedCacheKt.load reads through it). The loader
 * answers unnamed.Result (as BackendApi's calls do).
 */
public final class KeyedCache<P, R> {
    public final int capacity;
    public final Function2<P, Continuation<? super Result<? extends Exception, ? extends R>>, Object> loader;
    public final LinkedHashMap lruMap;
    public final Map<P, Pair<Long, R>> weakMap;

    public KeyedCache(Function2<? super P, ? super Continuation<? super Result<? extends Exception, ? extends R>>, ? extends Object> function2, int capacity) {
        this.loader = (Function2<P, Continuation<? super Result<? extends Exception, ? extends R>>, Object>) (Function2) function2;
        this.capacity = capacity;
        this.lruMap = new LinkedHashMap<>();
        this.weakMap = Collections.synchronizedMap(new WeakHashMap<>());
    }
}
