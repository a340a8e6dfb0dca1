/*
 * Holds the given dependencies and a fresh RoadFilterParams store, and calls
 * TextSizeChangeNotifier.reset each time an instance is built.
 */
package unnamed;

public final class ModuleInitializer {
    public RoadFilterParams store = new RoadFilterParams();
    public final ValueHolder7 dependencies;

    public ModuleInitializer(ValueHolder7 valueHolder7) {
        this.dependencies = valueHolder7;
        TextSizeChangeNotifier.reset();
    }
}
