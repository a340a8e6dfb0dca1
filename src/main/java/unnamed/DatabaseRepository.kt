package unnamed

import ru.syredex.android.common.database.Database

/** What the quiz sends about the user's stored debts (QuizPresenter.profile). */
class DatabaseRepository(private val database: Database) {

    /** Active debts are the stored fines not paid yet, the others the paid ones. */
    suspend fun loadProfile(): Profile =
        Profile(database.getFineDao().countNotPaid(), database.getFineDao().countPaid())

    data class Profile(val activeDebts: Int, val notActiveDebts: Int)
}
