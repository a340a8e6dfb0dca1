/*
 * Shows the fines filter as a bottom sheet and forwards every user action to
 * FilterFinesDialogPresenter, obtained through moxyPresenter. The presenter sends state back
 * through the FilterFinesView methods showItems, setGroupItemsChecked and setSortBy. onViewCreated
 * binds the views and wires the close, apply and reset controls, the drag-to-reorder list and the
 * sort spinner. The close icon and a sheet dragged to the hidden state both call
 * presenter.dismiss, while close() is the method that actually dismisses the fragment.
 */
package ru.syredex.android.fines.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draravan.android.material.bottomsheet.BottomSheetBehavior
import com.draravan.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.fines.filter.FilterFineData.SortOrder
import ru.syredex.android.fines.filter.adapter.DragCallback
import ru.syredex.android.fines.filter.adapter.FilterItem
import ru.syredex.android.fines.filter.adapter.FilterItemsAdapter
import ru.syredex.android.fines.filter.adapter.SortSpinnerAdapter

class FilterFinesDialogFragment : MvpBottomSheetDialogFragment(), FilterFinesView {

	/**
	 * These are assigned in onViewCreated; a presenter call that reaches setGroupItemsChecked or
	 * setSortBy before then throws UninitializedPropertyAccessException.
	 */
	private lateinit var closeButton: AppCompatImageView
	private lateinit var groupList: RecyclerView
	private lateinit var restoreText: TextView
	private lateinit var groupSwitch: SwitchCompat
	private lateinit var sortSpinner: AppCompatSpinner
	private lateinit var applyButton: AppCompatButton

	/**
	 * Assigned only once the dialog is shown and the sheet container is found.
	 */
	private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
	private var adapter: FilterItemsAdapter? = null
	/**
	 * Nullable, so showItems before onViewCreated changes nothing in the list.
	 */
	private var touchHelper: ItemTouchHelper? = null


	private val presenter: FilterFinesDialogPresenter by moxyPresenter { App.getApp().filterFinesDialogPresenter() }


	override fun showItems(items: List<FilterItem>, isGroupItems: Boolean) {
		adapter?.setItems(items)
		adapter?.notifyDataSetChanged()
		// Dragging works only while grouping is on; passing null detaches the helper, so the order
		// cannot be changed when ungrouped.
		touchHelper?.attachToRecyclerView(if (isGroupItems) groupList else null)
	}

	override fun setGroupItemsChecked(isChecked: Boolean) {
		// The state is set before this call registers its listener, so on the first call there is
		// no listener yet to report the change to the presenter.
		groupSwitch.isChecked = isChecked
		groupSwitch.setOnCheckedChangeListener { _, isChecked ->
			presenter.setOptionAndRefresh(isChecked)
		}
	}

	override fun setSortBy(sortBy: SortOrder) {
		// Position 0 is DATE and any other order selects 1; onItemSelected passes these same
		// positions back to setSortMode.
		sortSpinner.setSelection(if (sortBy == SortOrder.DATE) 0 else 1)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val bsd = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

		// Tapping outside does not cancel the dialog, so closing goes through the close icon or
		// hiding the sheet.
		bsd.setCanceledOnTouchOutside(false)

		bsd.setOnShowListener {
			// The fragment's root view sits inside the sheet container; it is looked up on show
			// because the view is attached by then. If the parent is missing, no hide callback is
			// set.
			val bottomSheetInternal: View? = view?.parent as View?

			if (bottomSheetInternal != null) {
				bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)

				bottomSheetBehavior?.e0(object : BottomSheetBehavior.BottomSheetCallback() {
					override fun onSlide(bottomSheet: View, slideOffset: Float) {}
					// Hiding the sheet by dragging takes the same presenter.dismiss path as the
					// close icon.
					override fun onStateChanged(bottomSheet: View, newState: Int) {
						if (newState == BottomSheetBehavior.STATE_HIDDEN) {
							presenter.dismiss()
						}
					}
				})
			}
		}

		return bsd
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToRoot is false because the dialog attaches the view itself.
		return inflater.inflate(R.layout.dialog_filter_fines, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		closeButton = view.findViewById(R.id.ivClose)
		groupList = view.findViewById(R.id.rvGroup)
		restoreText = view.findViewById(R.id.tvRestore)
		groupSwitch = view.findViewById(R.id.swGroupFines)
		sortSpinner = view.findViewById(R.id.spnSortBy)
		applyButton = view.findViewById(R.id.btnApply)

		closeButton.setOnClickListener {
			presenter.dismiss()
		}

		applyButton.setOnClickListener {
			presenter.saveFilter()
		}

		restoreText.setOnClickListener {
			presenter.reset()
		}

		// The adapter has to exist before DragCallback receives it on the next line.
		adapter = FilterItemsAdapter()
		// Moves made while dragging are reported to presenter.reorderGroups so the presenter can
		// follow the new order.
		touchHelper = ItemTouchHelper(DragCallback(adapter, presenter::reorderGroups))

		// Without a context the spinner gets no adapter and no listener.
		context?.let {
			sortSpinner.adapter = SortSpinnerAdapter(it)
			sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
					presenter.setSortMode(position)
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {}
			}
		}

		groupList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		groupList.adapter = adapter
	}

	override fun close() {
		// This is the only place here that dismisses the fragment.
		dismiss()
	}

}
