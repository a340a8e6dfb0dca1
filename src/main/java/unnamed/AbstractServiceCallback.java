/*
 * Abstract base that joins wud with the she interface and adds no members of its own.
 */
package unnamed;

public abstract class AbstractServiceCallback extends wud implements she {
}
