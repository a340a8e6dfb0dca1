/*
 * Copies records from an older SQLite file into the new database as one migration step. migrate
 * opens the old file through a helper whose create and upgrade hooks do nothing. For each of three
 * tables it creates the target table if absent, reads every source row when the source table
 * exists, and inserts it, with defaults filling the columns the source lacks. The helper is closed
 * in a finally block, so the old file is released even when a copy fails.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import ru.syredex.android.common.app.App

class LegacyDataMigration(
    oldVersion: Int,
    newVersion: Int,
) : MigrationBase(oldVersion, newVersion) {

    /**
     * Row buffer for the inn table: only id and number come from the source, so the name parts
     * stay empty strings and satisfy the NOT NULL columns.
     */
    data class TempInn(
        val id: Long,
        val number: String,
        val name: String = "",
        val surname: String = "",
        val patronymic: String = "",
    )

    /**
     * Row buffer filled from the old tasks table; only id and number are set, so both dates and
     * all name parts are written as empty strings.
     */
    data class TempDl(
        val id: Long,
        val number: String,
        val issueDate: String = "",
        val firstIssueDate: String = "",
        val name: String = "",
        val surname: String = "",
        val patronymic: String = "",
        val isFinesLoaded: Boolean = false,
    )

    data class TempSts(
        val id: Long = 0L,
        val grz: String? = "",
        val number: String = "",
        val model: String = "",
        val customName: String = "",
        val finesCount: Int = 0,
        val isFinesLoaded: Boolean = false,
        val policy: Any? = null,
    )

    /**
     * Открывает старую базу данных только для чтения, не трогая её схему
     */
    class LegacyDbHelper(
        context: Context,
        name: String,
        factory: SQLiteDatabase.CursorFactory?,
        version: Int,
    ) : SQLiteOpenHelper(context, name, factory, version) {
        /**
         * Left empty so opening never adds tables to the old file; a file that did not exist opens
         * with no tables.
         */
        override fun onCreate(database: SQLiteDatabase) {
            // намеренно пусто
        }

        /**
         * Empty, so an older stored version causes no schema change before the rows are read.
         */
        override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // намеренно пусто
        }
    }

    override fun migrate(db: SqlDatabase) {
        // Built before try so that the finally block can always close it.
        val oldDbHelper = LegacyDbHelper(
            context = App.getAppComponent().getApp(),
            name = "arts",
            factory = null,
            version = 29
        )

        try {
        // Opened inside try so that a failure to open still reaches the close in finally.
        val oldDatabase = oldDbHelper.readableDatabase

        // IF NOT EXISTS keeps an existing inn table, and the copied rows are added to whatever it
        // already holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS inn (_id INTEGER NOT NULL, number TEXT NOT NULL, name TEXT NOT NULL, surname TEXT NOT NULL, patronymic TEXT NOT NULL, PRIMARY KEY(_id))")
        if (oldDatabase.tableExists("inn")) {
            // All rows are collected first, and use closes the cursor before any insert runs.
            val inns = oldDatabase.query("inn", null, null, null, null, null, null, null)
                .use { cursor ->
                    val inns = mutableListOf<TempInn>()
                    if (cursor.moveToFirst()) {
                        do {
                            // The source column inn becomes number; a null result is stored as an
                            // empty string.
                            inns += TempInn(
                                id = cursor.getLongColumn("_id"),
                                number = cursor.getStringColumn("inn", "").orEmpty()
                            )
                        } while (cursor.moveToNext())
                    }
                    return@use inns
                }
            inns.forEach {
                db.insert(
                    "inn",
                    ContentUtils.toContentValues(
                        "_id" to it.id,
                        "number" to it.number,
                        "name" to it.name,
                        "surname" to it.surname,
                        "patronymic" to it.patronymic,
                    )
                )
            }
        }

        db.execSQL("CREATE TABLE IF NOT EXISTS dl (_id INTEGER NOT NULL, number TEXT NOT NULL, issue_date TEXT NOT NULL, first_issue_date TEXT NOT NULL, name TEXT NOT NULL, surname TEXT NOT NULL, patronymic TEXT NOT NULL, is_fines_loaded INTEGER NOT NULL, PRIMARY KEY(_id))")
        if (oldDatabase.tableExists("tasks")) {
            val dls = oldDatabase.query("tasks", null, null, null, null, null, null, null)
                .use { cursor ->
                    val dls = mutableListOf<TempDl>()
                    if (cursor.moveToFirst()) {
                        do {
                            // The driver_license column supplies number; every other field keeps
                            // its empty default.
                            dls += TempDl(
                                id = cursor.getLongColumn("_id"),
                                number = cursor.getStringColumn("driver_license", "").orEmpty()
                            )
                        } while (cursor.moveToNext())
                    }
                    return@use dls
                }
            dls.forEach {
                // is_fines_loaded is written as true for every copied row, regardless of the
                // buffer's false default.
                db.insert(
                    "dl",
                    ContentUtils.toContentValues(
                        "_id" to it.id,
                        "number" to it.number,
                        "issue_date" to it.issueDate,
                        "first_issue_date" to it.firstIssueDate,
                        "name" to it.name,
                        "surname" to it.surname,
                        "patronymic" to it.patronymic,
                        "is_fines_loaded" to true,
                    )
                )
            }
        }

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sts " +
                    "(" +
                    "_id INTEGER NOT NULL, grz TEXT NOT NULL, number TEXT NOT NULL, model TEXT NOT NULL, customName TEXT NOT NULL, fines_count INTEGER NOT NULL, " +
                    "is_fines_loaded INTEGER NOT NULL, " +
                    "PRIMARY KEY(_id)" +
                    ")"
        )
        if (oldDatabase.tableExists("sts")) {
            oldDatabase.query("sts", null, null, null, null, null, null, null)
                .use { cursor ->
                    val sts = cursor.mapCursor(VehicleCursorMapper())
                    sts.forEach {
                        // Every copied vehicle is marked as fines loaded, while fines_count keeps
                        // the mapped value.
                        db.insert(
                            "sts",
                            ContentUtils.toContentValues(
                                "_id" to it.id,
                                "grz" to it.grz,
                                "number" to it.number,
                                "model" to it.model,
                                "customName" to it.customName,
                                "fines_count" to it.finesCount,
                                "is_fines_loaded" to true,
                            )
                        )
                    }
                }
        }
        } finally {
            // Runs after all three copies or on the first exception, which still propagates to the
            // caller.
            oldDbHelper.close()
        }
    }
}
