/*
 * RequestEvent2 that carries its own new DeferredValue and prints as "RequestCloseAll".
 */
package unnamed;

public final class RequestCloseAll extends RequestEvent2 {
    public final DeferredValue subject = new DeferredValue<>();

    @Override
    public final String toString() {
        return "RequestCloseAll";
    }
}
