package ru.syredex.android.common.database

import unnamed.LogDao
import androidx.room.RoomDatabase

/**
 * This is a separate database with a single DAO, apart from Database.
 */
abstract class LogDatabase : RoomDatabase() {
    abstract fun getLogDao(): LogDao
}
