/*
 * Describes a cancellable, cloneable HTTP call that runs either synchronously through execute or
 * asynchronously through enqueue with a callback.
 */
package unnamed;

public interface NetworkCall extends Cloneable {

    public interface Factory {
        NetworkCallImpl create(HttpRequest request);
    }

    void enqueue(CallCallback callback);

    HttpRequest request();

    void cancel();

    boolean isCanceled();

    HttpResponse execute();
}
