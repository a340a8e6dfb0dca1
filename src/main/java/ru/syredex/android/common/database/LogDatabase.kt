package ru.syredex.android.common.database

import unnamed.LogDao
import unnamed.LogEntity
import androidx.room.RoomDatabase

/**
 * This is a separate database with a single DAO, apart from Database.
 */
abstract class LogDatabase : RoomDatabase() {
    abstract fun getLogDao(): LogDao

    /** One entry of the app's log: where it comes from and its tag before the text, at the time in seconds. */
    suspend fun log(source: String, tag: String, text: String) =
        getLogDao().insert(LogEntity(System.currentTimeMillis() / 1000, "$source | $tag | $text"))
}
