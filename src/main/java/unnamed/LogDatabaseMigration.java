/*
 * Room open delegate for the log database at schema version 41, with a single logs table. It
 * creates and drops that table and records the identity hash in room_master_table. On open it
 * starts the database's invalidation tracker, and it checks the logs table on disk against the
 * expected columns. Each callback first null-checks its connection through getClass.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import ru.syredex.android.common.database.LogDatabase_Impl;

public final class LogDatabaseMigration extends RoomOpenDelegate {

    public final LogDatabase_Impl database;

    public LogDatabaseMigration(LogDatabase_Impl logDatabase_Impl) {
        // The first hash must match the one that createAllTables writes into room_master_table.
        super(41, "546e397ebcbf645d9259026cdcf222a2", "a7a2a6feaba8f346d13e76aeb5f67cf1");
        this.database = logDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        connection.getClass();
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `logs` (`human_time` TEXT NOT NULL, `log` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps one master row, so running creation again
        // overwrites it rather than adding another.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '546e397ebcbf645d9259026cdcf222a2')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `logs`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        connection.getClass();
        // Starts the database's invalidation tracker on every open, using this connection.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        connection.getClass();
        // Room's FTS sync triggers are dropped before migrating.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        connection.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("human_time", new TableInfo.Column("human_time", "TEXT", true, 0, null, 1));
        linkedHashMap.put("log", new TableInfo.Column("log", "TEXT", true, 0, null, 1));
        linkedHashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        // Expected shape: three columns, all NOT NULL, with _id as the first primary-key column,
        // and no foreign keys or indices.
        TableInfo expected = new TableInfo("logs", linkedHashMap, foreignKeys, indices);
        TableInfo found = TableInfo.read(connection, "logs");
        if (expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // On a mismatch Room receives false, plus a message that names the table and entity and
        // prints both table descriptions.
        return new RoomOpenDelegate.ValidationResult(false, "logs(ru.syredex.android.common.database.logs.LogEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
    }
}
