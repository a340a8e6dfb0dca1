/*
 * A single click listener serves two cases, chosen by kind. For 0, out is an
 * ExtraServiceDialogFragment and item is an OptionVo. For any other kind, out is an
 * ActionItemDelegate and item is an ActionItem.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf

public class ExtraServiceClickListener(
    private val kind : Int,
    private val out : Any,
    private val item : Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            val dialog = out as ExtraServiceDialogFragment
            with(item as OptionVo) {
                dialog.presenter.apply {
                    selectedId = id
                    options = options.map {
                        // Rebuilds every option so that only the entry whose id equals id is
                        // marked selected. It then shows the list, refreshes the title and stores
                        // id in serviceInfo when one exists.
                        OptionVo(it.id, it.title, it.id == id, it.bubbleTitle, it.newPrice, it.oldPrice)
                    }
                    viewState.showItems(options)
                    updateTitle()
                    serviceInfo = serviceInfo?.copy(option = id)
                }
            }
        }
        else {
            val delegate = out as ActionItemDelegate
            val actionItem = item as ActionItem
            // onAction may be null; the action gets the item plus a bundle holding its
            // transportId.
            delegate.onAction?.let { action ->
                action(actionItem, bundleOf("transport_id" to actionItem.transportId))
            }
        }

    }

}
