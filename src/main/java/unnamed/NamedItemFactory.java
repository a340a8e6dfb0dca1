/*
 * Describes NamedItem for a provider lookup: a count of 2, the NamedItem class reference, and a
 * provider built around an Index of 0.
 */
package unnamed;

import androidx.room.Index;

public final class NamedItemFactory implements ServiceProvider<NamedItem> {
    @Override
    public final int count() {
        return 2;
    }

    @Override
    public final DataSource3 type() {
        return ClassReferenceFactory.classOf(NamedItem.class);
    }

    @Override
    public final Factories.Provider create() {
        return new Factories.Provider(new Index(0));
    }
}
