/*
 * Abstract set that delegates removeAll to DbExec.removeAllFrom and has retainAll reject a null
 * collection before the inherited logic runs.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class RemovableSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return DbExec.removeAllFrom(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
