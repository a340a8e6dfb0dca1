package unnamed;

/**
 * Component that also supports class-keyed lookup and reports through isReady whether it is ready.
 */
public interface ReadyCheckable extends BaseComponent, ClassKeyedLookup {
    boolean isReady();
}
