/*
 * Reads the long stored under a fixed preference key in the presenter's account repository and
 * writes it back increased by one, with both calls made inside the presenter's uiContext.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.profile.top.ProfilePresenter

/**
 * Увеличивает счётчик открытий профиля в контексте `uiContext` презентера.
 */
internal class IncrementOpenCountCoroutine(
    private val presenter: ProfilePresenter
) {

    suspend fun run() {
        withContext(presenter.uiContext) {
            val repository = presenter.accountRepository
            val key = "pref_profile_open_count"
            repository.writeLong(key, repository.readLong(key) + 1L)
        }
    }
}
