/*
 * Calls checkCanAddSts on the repository and copies the response into a CanAddResult. A failure is
 * passed on with the same error.
 */
package unnamed

import ru.syredex.android.common.network.response.CheckCanAddResponse

class CanAddChecker(private val repository: BackendApi) {

    suspend fun checkCanAdd(): Result<Exception, CanAddResult?> {
        val result = repository.checkCanAddSts()
        // A failure is rewrapped with the same exception. A success copies the response fields
        // into CanAddResult.
        return when (result) {
            is Result.Failure -> Result.Failure(result.error)

            is Result.Success -> {
                val canAddResponse: CheckCanAddResponse = result.value
                Result.Success(CanAddResult(canAddResponse.canAdd, canAddResponse.url, canAddResponse.description))
            }
        }
    }

    /**
     * Holds availability plus an optional URL and message, and toString labels it Result. Every
     * success from checkCanAdd carries a non-null instance, although the type allows null.
     */
    data class CanAddResult(val isAvailable: Boolean, val url: String?, val message: String?) {
        override fun toString(): String {
            return "Result(isAvailable=$isAvailable, url=$url, message=$message)"
        }
    }

}
