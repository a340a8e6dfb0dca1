/*
 * Provides Room with a small log store that has one table, logs, and one DAO that is built lazily
 * on first use. Room uses the overrides here when it opens the file: to watch the logs table for
 * changes, to get the open delegate that handles the schema, and to clear the table. No type
 * converters or auto-migrations are required.
 */
package ru.syredex.android.common.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.LogDao
import unnamed.LogDaoImpl
import unnamed.LogDatabaseMigration

public class LogDatabase_Impl : LogDatabase() {
    /**
     * The DAO is built only on the first getLogDao call and reused after that; it receives this
     * database so its queries run here.
     */
    private val logDao: Lazy<LogDao> = lazy {
        LogDaoImpl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "logs")
    }

    /**
     * This delegate creates and validates the logs schema whenever Room opens the file.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = LogDatabaseMigration(this)

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    public fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // The false flag tells Room there are no foreign keys to handle while the logs table is
        // emptied.
        super.performClear(false, "logs")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val tempMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        tempMap.put(LogDao::class, emptyList())
        return tempMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun getLogDao(): LogDao = logDao.value
}
