package unnamed

import ru.syredex.android.common.entities.Policy

/**
 * Deletes a photo of a policy; the result is the policy without it.
 */
class DeletePhotoUseCase(private val api: BackendApi) {
    suspend fun execute(imageId: Long): Result2<Policy> =
        when (val result = api.getPolicyPhoto(imageId)) {
            is Result.Success -> Result2.Success(result.value.policy)
            is Result.Failure -> Result2.Failure(result.error)
        }
}
