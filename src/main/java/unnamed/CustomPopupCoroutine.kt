/*
 * Saves a popup's id through the use case, switching the save onto the use case's io dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.main.popup.CustomBottomDialog

internal class CustomPopupCoroutine(private val useCase: CustomPopupUseCase) {
    suspend operator fun invoke(popup: CustomBottomDialog.Data) {
        val popupId = popup.id
        withContext(useCase.dispatcher.io()) { useCase.saveId(popupId) }
    }
}
