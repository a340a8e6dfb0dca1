package unnamed;

/**
 * Contract for cancelling, and for a coroutine-style request of a value for a string, which takes
 * a Kotlin continuation.
 */
public interface ResultCallback3 {
    void cancel();

    Object requestValue(String inn, kotlin.coroutines.Continuation<Object> continuation);
}
