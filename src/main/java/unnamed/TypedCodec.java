/*
 * A single type that can both encode and decode values of T.
 */
package unnamed;

public interface TypedCodec<T> extends TypeEncoder<T>, TypeDecoder<T> {
}
