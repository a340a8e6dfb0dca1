/*
 * Shows a bottom-sheet list of vehicle plates and action rows that a presenter fills. The
 * presenter pushes lists through showList. It sends a chosen value through showResult, which opens
 * OsagoCarDialog and closes this sheet. setupViews has to install the Adapter before the first
 * showList, because showList returns silently when the list holds no Adapter.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.osago.ChooseCarDialogPresenter

class ChooseCarDialogFragment : ViewBindingDialogFragment<FragmentListBinding>(), PoliciesView {

    /**
     * The presenter is stored under the presenter class name plus ".presenter", and the lambda
     * builds it through ChooseCarPresenterFactory bound to this fragment.
     */
    private val presenter: ChooseCarDialogPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ChooseCarDialogPresenter::class.java.name + ".presenter",
    ) { ChooseCarPresenterFactory(this).invoke() }

    private val contentBinding: FragmentListBinding
        get() = binding

    override fun showResult(value: String) {
        // The next dialog goes on the parent fragment manager so it can outlive this sheet, which
        // is dismissed right after.
        OsagoCarDialog.newInstance(value).show(parentFragmentManager, null)
        dismiss()
    }

    override fun showList(items: List<*>) {
        val list = contentBinding.list
        val adapter = list.adapter as? Adapter ?: return

        // The diff compares the adapter's current items with the new list, so it must run before
        // setItems replaces them. Nulls are dropped in both places, so old [A, B] and new [B,
        // null, C] are diffed as [A, B] against [B, C].
        val callback = ItemDiffCallback(adapter.items, items.filterNotNull())
        val result = DiffUtil.calculateDiff(callback)

        adapter.setItems(items.filterNotNull())
        result.dispatchUpdatesTo(adapter)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListBinding {
        return FragmentListBinding.inflate(inflater, container)
    }

    override fun close() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return createBottomSheetDialog(context, view, false)
    }

    override fun setupViews() {
        // Dialog title string resource
        contentBinding.title.setText(2131951769)

        contentBinding.list.run {
            layoutManager = LinearLayoutManager(this@ChooseCarDialogFragment.context)
            // Row clicks go to presenter.onActionClick. Each row class is matched to a
            // TextRowDelegate that shows the plate or the action title.
            adapter = Adapter(presenter::onActionClick).apply {
                delegates.add(VehiclePlate::class to TextRowDelegate { (it as VehiclePlate).plate })
                delegates.add(ActionVO::class to TextRowDelegate { (it as ActionVO).actionTitle })
            }
        }
        // Tapping the image only dismisses the sheet, without telling the presenter.
        contentBinding.image.setOnClickListener { dismiss() }
    }

    companion object
}
