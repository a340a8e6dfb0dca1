/*
 * Stores the Snils through the verifier's DAO, then refreshes the captcha cache, then the scope.
 */
package unnamed

import ru.syredex.android.profile.entities.Snils

class SaveSnilsCoroutine(
    private val snils: Snils,
    private val useCase: SnilsVerifier
) {

	suspend fun run() {
		useCase.snilsRequest.popupDao.insert(snils.toDto())

		useCase.captcha.refreshCache()

		useCase.scope.refreshIfNotLoading(true)
	}
}
