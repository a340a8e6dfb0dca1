/*
 * Contract for a store queried and edited by string tag, which also exposes a replaceable list of
 * integer ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface DeviceTagStore {
    List<Integer> getIds();

    boolean isEnabled(String tag);

    boolean contains(String tag);

    void setIds(ArrayList ids);

    boolean remove(String tag);

    boolean isRegistered(String tag);
}
