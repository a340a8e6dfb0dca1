/*
 * Suspending block that fetches a token from the handler's repository, wraps it with the given key
 * in a Result and returns it serialized as JSON.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.TokenResult
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetTokenCoroutine(
    private val checker: GetResultHandler,
    private val resultKey: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val token = checker.repository.getToken()
        val result = Result(resultKey, TokenResult(token))
        val settings = checker.settings
        // The adapter is requested for Result parameterized by TokenResult, which matches the
        // object built above.
        val type = Types.newParameterizedType(Result::class.java, TokenResult::class.java)
        return settings.adapter(type, Util.NO_ANNOTATIONS).toJson(result)
    }
}
