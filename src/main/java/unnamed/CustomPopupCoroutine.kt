package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.main.popup.CustomBottomDialog

internal class CustomPopupCoroutine(private val useCase: GetCustomPopupUseCase) {
    suspend operator fun invoke(popup: CustomBottomDialog.PopupData) {
        val popupId = popup.popupId
        // Saving the popup id runs on the io dispatcher.
        withContext(useCase.dispatcher.io()) { useCase.saveId(popupId) }
    }
}
