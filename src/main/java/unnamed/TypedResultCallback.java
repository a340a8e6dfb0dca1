/*
 * Declares an empty generic implementation of Completer.FetchSource with no members of its own.
 */
package unnamed;

public final class TypedResultCallback<T> implements Completer.FetchSource {
}
