/*
 * Stores qdb entries under string keys. The default lookupEntry only delegates to createEntry,
 * passing the id's b and a fields.
 */
package unnamed;

import java.util.List;

public interface RecentSearchStore {
    qdb createEntry(int i, String str);

    void deleteKey(String str);

    List<String> getAllKeys();

    void saveEntry(qdb entry);

    default qdb lookupEntry(h2d workGenerationalId) {
        String key = workGenerationalId.a;
        return createEntry(workGenerationalId.b, key);
    }
}
