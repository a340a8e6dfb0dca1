package unnamed

import ru.syredex.android.common.network.response.CustomPopupResponse
import ru.syredex.android.main.popup.CustomBottomDialog
import ru.syredex.android.main.popup.item.CustomPopup
import com.squareup.moshi.Moshi

internal class CustomPopupUseCase(
    val repository: BackendApi,
    val navigator: PreferenceStore2,
    val settings: Moshi,
    val dispatcher: DispatcherProvider
) {
    /**
     * The popup the backend has for the screen, as the dialog's data; a failure when there is none
     * or it was shown before. A popup handed on is recorded as shown.
     */
    suspend fun loadPopup(type: ListKind): Result2<CustomBottomDialog.Data> {
        val popup: Result<Exception, CustomPopup> = when (val result = repository.getCustomPopup(type.value)) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> {
                val response: CustomPopupResponse = result.value
                // A success without a popup becomes a failure, so the later steps run only when a
                // popup exists.
                response.customPopup?.let { Result.Success(it) } ?: Result.Failure(BlockedReason())
            }
        }
        // A failure skips the first step, the mapper and the last step.
        val data = popup
            .flatMapSuspend { GetCustomPopupSuspendLambda(this)(it) }
            .mapRight(::toDialogData)
            .onSuccessSuspend { CustomPopupCoroutine(this)(it) }
        return when (data) {
            is Result.Success -> Result2.Success(data.value)
            is Result.Failure -> Result2.Failure(data.error)
        }
    }

    /** Whether the popup with id was shown already (the shown ids are kept in the app preferences). */
    fun isPopupShown(id: Long): Boolean = id.toString() in shownIds()

    fun saveId(id: Long) {
        navigator.writeString(KEY_SHOWN_POPUPS, (shownIds() + id.toString()).joinToString(","))
    }

    private fun shownIds(): Set<String> =
        navigator.preferences.getString(KEY_SHOWN_POPUPS, null).orEmpty().split(",").filter { it.isNotEmpty() }.toSet()

    private fun toDialogData(popup: CustomPopup) = CustomBottomDialog.Data(
        popup.id,
        popup.closeIconColor,
        popup.backgroundColor,
        popup.title,
        popup.titleColor,
        ArrayList(popup.items.map { it.toParcelable() }),
    )

    private companion object {
        const val KEY_SHOWN_POPUPS = "custom_popup_shown_ids"
    }
}
