package unnamed

import ru.syredex.android.common.network.response.CustomPopupResponse
import com.squareup.moshi.Moshi

internal class CustomPopupUseCase(
    val repository: BackendApi,
    val navigator: PreferenceStore2,
    val settings: Moshi,
    val dispatcher: DispatcherProvider
) {
    suspend fun loadPopup(type: ListKind): Any? {
        val popup = when (val result = repository.getCustomPopup(type.value)) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> {
                val response: CustomPopupResponse = result.value
                // A success without a popup becomes a failure, so the later steps run only when a
                // popup exists.
                response.customPopup?.let { Result2.Success(it) } ?: Result2.Failure(BlockedReason())
            }
        }
        // A failure skips the first step, the mapper and the last step.
        return popup
            .flatMapSuspend(CustomPopupFirstStep(this, null))
            .mapValue(CustomPopupMapper())
            .onSuccessSuspend(CustomPopupLastStep(this, null))
    }
}
