package unnamed

import androidx.sqlite.SQLiteStatement

/** Column lookups of a prepared statement by name (Room's SQLiteStatementUtil, under the name the queries use). */
object StatementColumns {

    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** -1 when the statement has no such column. */
    @JvmStatic
    fun indexOf(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)
}
