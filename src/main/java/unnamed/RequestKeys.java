/*
 * Extras keys with their defaults: methodKey defaults to GET, priorityKey to NetworkHeaders.EMPTY
 * and bodyKey to null.
 */
package unnamed;

public final class RequestKeys {

    public static final Extras.Key<String> methodKey = new Extras.Key<>("GET");
    public static final Extras.Key<NetworkHeaders> priorityKey = new Extras.Key<>(NetworkHeaders.EMPTY);
    public static final Extras.Key<Computable> bodyKey = new Extras.Key<>(null);

}
