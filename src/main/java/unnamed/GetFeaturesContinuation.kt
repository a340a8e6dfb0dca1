/*
 * Loads features on the IO dispatcher, wraps them with the key in a Result and returns Moshi JSON.
 */
package unnamed

import com.squareup.moshi.Types
import kotlinx.coroutines.withContext
import ru.syredex.android.webview.FeaturesResult
import ru.syredex.android.webview.Result

private suspend fun GetResultHandler.getFeatures(key: String): String {
    val value = withContext(featuresRepository.dispatchers.io()) {
        featuresRepository.loadFeatures()
    }
    val result = Result(key, FeaturesResult(value))
    // Needed because type erasure hides FeaturesResult from Result::class.
    val parameter = Types.newParameterizedType(Result::class.java, FeaturesResult::class.java)
    val adapter = moshi.adapter<Result<FeaturesResult>>(parameter)
    return adapter.toJson(result)
}
