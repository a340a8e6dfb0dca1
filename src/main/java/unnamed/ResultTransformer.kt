package unnamed

class ResultTransformer(
    val repository: BackendApi,
    val dispatcher: UserController
) {
    suspend fun mapResult(email: String) : Result<Exception, Unit> {
        // Only a successful addEmail result reaches SaveEmailCoroutine; failures pass through
        // unchanged.
        return repository.addEmail(email).mapSuspend(SaveEmailCoroutine(this))
    }
}
