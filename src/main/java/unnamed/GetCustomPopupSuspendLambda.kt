package unnamed

import ru.syredex.android.main.popup.item.CustomPopup

class GetCustomPopupSuspendLambda(private val useCase: CustomPopupUseCase) {

    suspend operator fun invoke(popup: CustomPopup): Result<BlockedReason, CustomPopup> {
        val id = popup.id
        // The id lookup runs on the use case's dispatcher. A known id blocks the popup instead of
        // returning it.
        return if (withContext(useCase.dispatcher.context()) { useCase.containsPopupIdContinuation(id) }) {
            Result.Failure(BlockedReason())
        } else {
            Result.Success(popup)
        }
    }
}
