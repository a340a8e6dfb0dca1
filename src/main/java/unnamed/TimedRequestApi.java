package unnamed;

/**
 * Every operation takes a callback as its last parameter and returns an Object.
 */
public interface TimedRequestApi {
    Object fetchWithTimeout(long j, SuspendCallback callback);

    Object submitBatch(HashEntity[] hashEntityArr, SuspendCallback callback);

    Object waitFor(long j, SuspendCallback callback);

    Object expireAfter(long j, SuspendCallback callback);
}
