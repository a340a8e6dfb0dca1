/*
 * Holds one ListValueProvider, fixed at construction, in a public final field.
 */
package unnamed;

public final class ValueHolder3 {
    public final ListValueProvider value;

    public ValueHolder3(ListValueProvider provider) {
        this.value = provider;
    }
}
