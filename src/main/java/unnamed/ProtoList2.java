/*
 * A List extended with access to a default instance, mutable copying and a freeze operation.
 */
package unnamed;

import java.util.List;

public interface ProtoList2 extends List {
    Object getDefaultInstance();

    List mutableCopy();

    void makeImmutable();
}
