/*
 * A random-access list that can be made immutable and copied with a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {
    ProtoList copyWithCapacity(int capacity);

    boolean isMutable();

    void makeImmutable();
}
