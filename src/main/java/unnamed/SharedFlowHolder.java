/*
 * Builds one shared StaticValue from a ValueFactory when the class loads.
 */
package unnamed;

public final class SharedFlowHolder
{
    public static final StaticValue DEFAULT_FLOW;

    static
    {
        ValueFactory factory = new ValueFactory(1);
        DEFAULT_FLOW = new StaticValue<>(factory);
    }
}
