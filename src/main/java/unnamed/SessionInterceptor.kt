package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API client's session (ContextIdentityProvider builds it): each request carries the stored
 * user's userId and salt and the device's android_id (adid, as newuser takes it), then goes out
 * with its request id and stamp (RequestIdInterceptor). The same values are the auth params
 * Flutter asks for (getSession); there are none while no user is stored.
 */
class SessionInterceptor(
    private val userController: UserController,
    private val androidId: String,
    private val requestIdInterceptor: RequestIdInterceptor,
) : Interceptor {

    suspend fun getSession(): Map<String, String>? {
        val user = userController.getUser()
        if (!user.hasPositiveId()) {
            return null
        }
        return mapOf("userId" to user.id.toString(), "salt" to user.salt.orEmpty(), "adid" to androidId)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        runBlocking { getSession() }?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(requestIdInterceptor.withRequestIds(builder.build()))
    }
}
