package unnamed;

/**
 * Exposes the dependency graph held by the implementing object.
 */
public interface DependencyGraphOwner {
    DependencyGraph getDependencyGraph();
}
