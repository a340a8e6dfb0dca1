package unnamed;

/**
 * Handle for an issued request that can be cancelled and queried for its URL and session.
 */
public interface ResourceRequest {
    void cancel();

    boolean isCancelled();

    Loader2 getSession();

    String getUrl();
}
