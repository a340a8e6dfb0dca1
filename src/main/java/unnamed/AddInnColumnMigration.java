/*
 * Room migration that adds a nullable inn text column to fines and rebuilds the hash table with an
 * inn_id foreign key alongside transport_id and dl_id, each cascading on delete, and one index per
 * foreign key column.
 */
package unnamed;


import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class AddInnColumnMigration extends Migration {
    public AddInnColumnMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqlDatabase) {
        sqlDatabase.execSQL("ALTER TABLE fines ADD COLUMN inn TEXT");
        // Dropping hash discards all its rows, because the table is recreated empty below. DROP
        // TABLE without IF EXISTS throws if hash does not exist.
        sqlDatabase.execSQL("DROP TABLE hash");
        // DEFERRABLE INITIALLY DEFERRED postpones each foreign key check until the transaction
        // commits.
        sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS hash (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, transport_id INTEGER, dl_id INTEGER, inn_id INTEGER, type TEXT NOT NULL, version TEXT, FOREIGN KEY(transport_id) REFERENCES transport (_id) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED , FOREIGN KEY(inn_id) REFERENCES inn(_id) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED , FOREIGN KEY(dl_id) REFERENCES dl (_id) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        sqlDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_hash_transport_id ON hash (transport_id)");
        sqlDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_hash_dl_id ON hash (dl_id)");
        sqlDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_hash_inn_id ON hash (inn_id)");
    }
}
