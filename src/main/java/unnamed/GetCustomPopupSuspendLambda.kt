/*
 * Decides whether a popup may be shown. The use case's shown check runs on the IO dispatcher: a
 * popup already shown gives Failure with BlockedReason, otherwise Success with the same popup.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.main.popup.item.CustomPopup

internal class GetCustomPopupSuspendLambda(private val useCase: CustomPopupUseCase) {

    suspend operator fun invoke(popup: CustomPopup): Result<BlockedReason, CustomPopup> {
        val id = popup.id
        return if (withContext(useCase.dispatcher.io()) { useCase.isPopupShown(id) }) {
            Result.Failure(BlockedReason())
        } else {
            Result.Success(popup)
        }
    }
}
