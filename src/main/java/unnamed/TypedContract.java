/*
 * Generic interface extending TypedBase with the same type parameter, adding no members.
 */
package unnamed;

public interface TypedContract<T> extends TypedBase<T> {
}
