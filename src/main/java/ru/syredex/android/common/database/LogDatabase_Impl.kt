package ru.syredex.android.common.database

import kotlin.reflect.KClass
import unnamed.AutoMigrationSpec
import unnamed.DatabaseCallback
import unnamed.InvalidationTrackerHolder
import unnamed.LogDao
import unnamed.LogDaoImpl
import unnamed.LogDatabaseMigration
import unnamed.Migration

/**
 * The one DAO is created lazily, at most once per instance. The tracker watches only the logs
 * table.
 */
public class LogDatabase_Impl : LogDatabase() {
    private val logDao: Lazy<LogDao> = lazy {
        LogDaoImpl(this)
    }

    public override fun createInvalidationTracker(): InvalidationTrackerHolder {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTrackerHolder(this, shadowTablesMap, viewTables, "logs")
    }

    /**
     * The open callback is LogDatabaseMigration, not the SchemaDelegate used by Database_Impl.
     */
    public override fun createOpenDelegate(): DatabaseCallback = LogDatabaseMigration(this)

    public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val tempMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        tempMap.put(LogDao::class, emptyList())
        return tempMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * There are no auto-migrations here either, and autoMigrationSpecs is ignored.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun getLogDao(): LogDao = logDao.value
}
