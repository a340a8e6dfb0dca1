/*
 * A marker interface that adds nothing to Provider2.
 */
package unnamed;

public interface ComposeOwner extends Provider2 {
}
