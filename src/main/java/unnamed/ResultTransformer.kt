/*
 * Adds an email via the backend, passes a success to SaveEmailCoroutine and returns a Result2.
 */
package unnamed

class ResultTransformer(
    val repository: BackendApi,
    val dispatcher: UserController
) {
    suspend fun mapResult(email: String) : Result2<String> {
        return repository.addEmail(email).mapSuspend { SaveEmailCoroutine(this)(it) }.toResult2 { it }
    }
}
