/*
 * Handles a button click in an incorrect-data dialog. For action 0 it closes the dialog, builds a
 * map of the selected fields plus the message when OTHER is chosen, and resolves the section's
 * title. It then sends an IncorrectDataResult from the presenter's coroutine scope. Any other
 * action only dismisses the dialog.
 */
package unnamed

import android.view.View
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataResult

/**
 * Click listener for the buttons of the incorrect data dialogs
 *
 * [action] 0 sends the report of the incorrect data dialog, any other value dismisses the dialog
 */
class IncorrectDataClickListener(
    private val dialog: BaseDialog,
    private val action: Int
) : View.OnClickListener {

    // --- Business logic --- //

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // For action 0 the dialog must be an IncorrectDataDialog, and otherwise a
                // SimpleDialog, or the cast throws ClassCastException.
                val presenter = (dialog as IncorrectDataDialog).presenter
                presenter.viewState.close()
                // LinkedHashMap keeps the fields in selection order in the sent result.
                val data = LinkedHashMap<String, Any>()
                val selectedFields = presenter.selectedFields
                for (field in selectedFields) {
                    data[field.key] = true
                }
                // For example, selecting only OTHER gives the map {OTHER key: true, MESSAGE key:
                // message}.
                if (selectedFields.contains(IncorrectDataField.OTHER)) {
                    data[IncorrectDataField.MESSAGE.key] = presenter.message
                }
                // Title string resource of the reported section
                val titleResId = when (presenter.args.section) {
                    // This when expression has no else, so a new section needs a branch here.
                    // HEADER and HEADER_UNITED share one title.
                    IncorrectDataDialog.Section.HEADER,
                    IncorrectDataDialog.Section.HEADER_UNITED -> 2131952008
                    IncorrectDataDialog.Section.PHOTOS_AND_MAP -> 2131952022
                    IncorrectDataDialog.Section.LAW_PART -> 2131952013
                    IncorrectDataDialog.Section.NOT_ENOUGH_DATA_ITEM -> 2131952447
                    IncorrectDataDialog.Section.UIN -> 2131952456
                }
                val title = presenter.resources.getString(titleResId)
                val result = IncorrectDataResult(title, data, presenter.args.id)
                // Sending runs asynchronously, so onClick returns before the report is sent, after
                // the dialog has already closed.
                presenter.presenterScope.launch(block = SendIncorrectDataResultTask(presenter, result))
            }
            else -> (dialog as SimpleDialog).dismiss()
        }
    }
}
