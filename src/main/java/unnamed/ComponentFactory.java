/*
 * Builds a DetachCleanupAction for the given AttachableView.
 */
package unnamed;

public interface ComponentFactory {
    DetachCleanupAction create(AttachableView view);
}
