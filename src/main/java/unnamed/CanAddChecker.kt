package unnamed

import ru.syredex.android.common.network.response.CheckCanAddResponse

class CanAddChecker(private val repository: BackendApi) {

    suspend fun checkCanAdd(): Result<CanAddResult?> {
        val result = repository.checkCanAddSts()
        val mapper = ResultMapping.successMapper(result, result)
        // A failure is rewrapped with the same exception. A success copies the response fields
        // into CanAddResult through the mapper built from result.
        return when (result) {
            is Result.Failure -> Result.Failure(result.exception)

            is Result.Success -> {
                val canAddResponse: CheckCanAddResponse = result.value
                mapper.invoke(CanAddResult(canAddResponse.canAdd, canAddResponse.url, canAddResponse.description)) as Result<CanAddResult?>
            }

            else -> ErrorReporter.reportUnreachable()
        }
    }

    data class CanAddResult(val isAvailable: Boolean, val url: String?, val message: String?) {
        /**
         * Prints the label Result, not CanAddResult.
         */
        override fun toString(): String {
            return "Result(isAvailable=$isAvailable, url=$url, message=$message)"
        }
    }

}
