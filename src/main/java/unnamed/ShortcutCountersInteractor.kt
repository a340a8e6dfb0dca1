package unnamed

import android.content.Context
import android.content.Intent
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import ru.syredex.android.common.database.Database
import ru.syredex.android.deeplink.DeepLinkActivity

/**
 * The record counts behind the launcher shortcuts (MainShortcutsSubscription): each count follows its
 * tables in the app's database.
 */
class ShortcutCountersInteractor(db: Database, val dispatchers: DispatcherProvider) {

    class Counts(
        val taxesCount: Int,
        val finesCount: Int,
        val otherFinesCount: Int,
        val driverLicensesCount: Int,
        val taxDocumentsCount: Int,
        val vehiclesCount: Int,
    )

    fun interface Counter {
        fun observeCount(): Flow<Int>
    }

    /** The counters by what they count: taxes and fines to pay, order fines to pay, licences, tax documents, cars. */
    class Counters(private val db: Database) {
        fun taxDao() = Counter { db.getRoadDao().observeCount() }
        fun fineDao() = Counter { db.getFineDao().observeUnpaidCount() }
        fun otherFineDao() = count(db, "SELECT COUNT(*) FROM orders WHERE status = 'notpaid'", "orders")
        fun driverLicenseDao() = count(db, "SELECT COUNT(*) FROM dl", "dl")
        fun taxDocumentDao() = count(db, "SELECT (SELECT COUNT(*) FROM inn) + (SELECT COUNT(*) FROM passport) + (SELECT COUNT(*) FROM snils)", "inn", "passport", "snils")
        fun vehicleDao() = count(db, "SELECT COUNT(*) FROM transport", "transport")

        private fun count(db: Database, sql: String, vararg tables: String) = Counter {
            createFlow(db, false, arrayOf(*tables)) { connection ->
                val statement = connection.prepare(sql)
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
        }
    }

    val database = Counters(db)
}

/** A shortcut's intent: the app's link, handed to its deep link screen. */
internal fun buildIntent(context: Context, link: String): Intent = DeepLinkActivity.createIntent(context, link)
