/*
 * Data access for work tags: insert wraps the tag in an InsertWorkTagBlock and runs it on the
 * database through RoomCoroutineHelper, and getTags runs an IndexedBlock carrying the tag and
 * casts the result to a list of strings.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class WorkTagDao implements WorkTagAccess {
    public final SqlDatabase __db;
    public final WorkTagInsertAdapter __insertAdapterOfWorkTag;

    public WorkTagDao(SqlDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfWorkTag = new WorkTagInsertAdapter();
    }

    @Override
    public final void insert(WorkTag workTag) {
        InsertWorkTagBlock transactionBlock = new InsertWorkTagBlock(this, workTag);
        RoomCoroutineHelper.execute(__db, false, true, transactionBlock);
    }

    @Override
    public final List<String> getTags(String tag) {
        // A null tag throws NullPointerException before the database is touched.
        Objects.requireNonNull(tag);
        IndexedBlock blockReturning = new IndexedBlock(1, tag);
        return (List<String>) RoomCoroutineHelper.execute(__db, true, false, blockReturning);
    }
}
