/*
 * Storage contract for records: delete by ids, update from a map, bulk put, insert and query of
 * StreamRequest values, and close.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public interface RecordStore {
    public abstract boolean delete(ArrayList recordIds);

    public abstract boolean update(Map<?, ? extends Object> updates);

    public void putAll(LinkedHashMap values);

    public abstract void insert(StreamRequest request);

    public abstract StreamRequest query();

    public void close();
}
