package unnamed;

/**
 * A feed loader item: stands in the list for the widget at its URL while that loads. cancel()
 * marks it loading (isCancelled() tells), getSession() gives its error item.
 */
public interface ResourceRequest extends ViewObject {
    void cancel();

    boolean isCancelled();

    Loader2 getSession();

    String getUrl();
}
