/*
 * Builds a static map from packed pairs of SpaceDef ids to SpaceConnector. It holds an identity
 * entry for the standard space and one connector in each direction between the standard and
 * alternate spaces.
 */
package unnamed;

public final class KeyBindingTable {
    public static final IntKeyMap<SpaceConnector> TABLE;

    static {
        SpaceDef standard = SpaceRegistry.standard;
        int id = standard.id;
        IdentityConnector identity = new IdentityConnector(standard, standard, 1);
        int id1 = standard.id;
        SpaceDef alternate = SpaceRegistry.alternate;
        // Keys pack the target id above the source id as target << 6 | source. For example,
        // standard id 1 and alternate id 2 give 129 forward and 66 backward, so ids must stay
        // below 64 to keep keys distinct.
        int key = alternate.id << 6 | id1;
        SpaceConnector forward = new SpaceConnector(standard, alternate, 0);
        int key1 = id1 << 6 | alternate.id;
        SpaceConnector backward = new SpaceConnector(alternate, standard, 0);
        // Reading the field makes sure IntKeyMaps is initialized.
        IntKeyMap empty = IntKeyMaps.EMPTY;
        IntKeyMap<SpaceConnector> table = new IntKeyMap<>();
        table.put(id | id << 6, identity);
        table.put(key, forward);
        table.put(key1, backward);
        TABLE = table;
    }
}
