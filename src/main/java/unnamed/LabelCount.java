/*
 * Pairs a text label with an int count, both final fields set in the constructor.
 */
package unnamed;

public final class LabelCount extends Records.Record {
    public final String label;
    public final int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
