/*
 * A BaseEntryMap whose last two type parameters are both V, passing core and nodes through.
 */
package unnamed;

public final class ParallelEntryMap<K, V> extends BaseEntryMap<K, V, V> {

    public ParallelEntryMap(EntryMapCore core, EntryNode[] map) {
        super(core, map);
    }

}
