/*
 * Formats an item as the name field of a NamedItem, ignoring the execution context.
 */
package unnamed;

public final class NameExtractor implements TextFormatter2 {
    @Override
    public final String format(Object item, ExecutionContext executionContext) {
        return ((NamedItem) item).name;
    }
}
