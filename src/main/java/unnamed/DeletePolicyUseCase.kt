package unnamed

/**
 * Deletes a policy from the user's transport.
 */
class DeletePolicyUseCase(private val api: BackendApi) {
    suspend fun execute(policyId: Long): Result2<Unit> =
        when (val result = api.deleteCarPolicy(policyId)) {
            is Result.Success -> Result2.Success(Unit)
            is Result.Failure -> Result2.Failure(result.error)
        }
}
