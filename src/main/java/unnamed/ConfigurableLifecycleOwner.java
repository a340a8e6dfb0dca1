/*
 * Marker interface that adds no members to ManagedResource.
 */
package unnamed;

public interface ConfigurableLifecycleOwner extends ManagedResource {
}
