/*
 * An ElementSource subtype that declares no members of its own.
 */
package unnamed;

public interface ElementWrapper<T> extends ElementSource<T> {
}
