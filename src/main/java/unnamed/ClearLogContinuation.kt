/*
 * Suspending presenter extension that clears stored logs through the log DAO, passing the fixed
 * argument 1000 to deleteLogs.
 */
package unnamed

import ru.syredex.android.main.MainActivityPresenter

/**
 * Очищает таблицу логов.
 */
internal suspend fun MainActivityPresenter.clearLogTable() {
    logDatabase.value.getLogDao().deleteLogs(1000)
}
