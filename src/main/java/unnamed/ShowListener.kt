package unnamed

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.syredex.android.main.popup.CustomBottomDialog
import ru.syredex.android.main.popup.HiddenStateCallback

/**
 * Once the popup sheet is shown, a swipe down to hidden is reported as its dismissal. The sheet's
 * container is the parent of the dialog's view, so nothing is set while the view has none.
 */
class ShowListener(private val fragment: CustomBottomDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val container = fragment.view?.parent as? View ?: return
        BottomSheetBehavior.from(container).addBottomSheetCallback(HiddenStateCallback(fragment))
    }
}
