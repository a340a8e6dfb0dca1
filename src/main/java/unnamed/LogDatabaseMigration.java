package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import ru.syredex.android.common.database.LogDatabase_Impl;

/**
 * Room-style schema delegate for the single logs table.
 */
public final class LogDatabaseMigration extends SchemaDelegate {

    public final LogDatabase_Impl database;

    public LogDatabaseMigration(LogDatabase_Impl logDatabase_Impl) {
        // The first hash must equal the one stored in room_master_table by createAllTables.
        super(41, "546e397ebcbf645d9259026cdcf222a2", "a7ccfbf8ed9c36d82d00086963c4604f");
        this.database = logDatabase_Impl;
    }

    @Override
    public final void createAllTables(DatabaseConnection connection) {
        connection.getClass();
        // IF NOT EXISTS lets this run against a file where the table already exists.
        DbExec.execSql(connection, "CREATE TABLE IF NOT EXISTS `logs` (`human_time` TEXT NOT NULL, `log` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        DbExec.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under id 42 and overwrites any older hash.
        DbExec.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '546e397ebcbf645d9259026cdcf222a2')");
    }

    @Override
    public final void dropAllTables(DatabaseConnection connection) {
        connection.getClass();
        // Only logs is dropped; room_master_table is left in place.
        DbExec.execSql(connection, "DROP TABLE IF EXISTS `logs`");
    }

    @Override
    public final void onCreate(DatabaseConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onOpen(DatabaseConnection connection) {
        connection.getClass();
        this.database.n(connection);
    }

    @Override
    public final void onPreMigrate(DatabaseConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onPostMigrate(DatabaseConnection connection) {
        connection.getClass();
        DatabaseInitializer.runPostMigration(connection);
    }

    @Override
    public final SchemaDelegate.Validation validate(DatabaseConnection connection) {
        connection.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Both TEXT columns are NOT NULL, matching the CREATE TABLE statement. _id is the only key
        // column.
        linkedHashMap.put("human_time", new TableSchema.ColumnInfo("human_time", "TEXT", true, 0, null, 1));
        linkedHashMap.put("log", new TableSchema.ColumnInfo("log", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys = ColumnHelper.addColumn(linkedHashMap, "_id", new TableSchema.ColumnInfo("_id", "INTEGER", true, 1, null, 1));
        // No indices are expected, because CREATE TABLE declares none.
        LinkedHashSet indices = new LinkedHashSet();
        TableSchema expected = new TableSchema("logs", linkedHashMap, foreignKeys, indices);
        TableSchema found = TableSchema.Reader.read(connection, "logs");
        // Any difference in columns, keys or indices fails validation. The message then prints
        // both the expected and the found schema.
        if (expected.equals(found)) {
            return new SchemaDelegate.Validation(true, null);
        }
        return new SchemaDelegate.Validation(false, TextJoiner.join("logs(ru.syredex.android.common.database.logs.LogEntity).\n Expected:\n", expected, "\n Found:\n", found));
    }
}
