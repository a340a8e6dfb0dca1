/*
 * Bottom sheet shown after a car has been restored, offering to remove it again. The car number
 * goes through the fragment arguments to the presenter. The remove button calls removeCar, and the
 * view callbacks replace this dialog with RemovedCarDialog on success or ErrorDialog on failure,
 * which closes the loop with RemovedCarDialog.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.restoredcar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.TwoBtnBottomSheetDialogFragment
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog
import ru.syredex.android.feed.osagonotifications.dialogs.removedcar.RemovedCarDialog

class RestoredCarDialog: TwoBtnBottomSheetDialogFragment(), RestoredCarView {

	companion object {

		/**
		 * RemovedCarDialog uses the same key, so both dialogs build the presenter's arguments the
		 * same way.
		 */
		private const val KEY_CAR_NUMBER_ARG = "carNumber"

		fun newInstance(carNumber: String) = RestoredCarDialog().apply {
			val arguments = bundleOf(
				KEY_CAR_NUMBER_ARG to carNumber
			)
			setArguments(arguments)
		}

	}

	private val presenter by moxyPresenter { App.appComponent().restoredCarPresenter().apply { parseArguments(arguments ?: Bundle.EMPTY) } }

	override val titleRes = R.string.policy_car_restored_title
	override val descRes = R.string.policy_car_restored_desc
	override val primaryButtonRes = R.string.btn_remove
	override val secondaryButtonRes = R.string.btn_clear

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.btnPositive.setOnClickListener(::onRemoveClicked)
		binding.btnNegative.setOnClickListener(::onCancelClicked)
	}

	override fun showCarNumber(carNumber: String) {
		// Unlike RemovedCarDialog, this puts the number into the description text, not the title.
		binding.messageTextView.text = getString(descRes, carNumber)
	}

	override fun showRemovedCar(number: String) {
		val dialog = RemovedCarDialog.newInstance(number)
		dialog.show(parentFragmentManager, null)
		dismiss()
	}

	override fun showError() {
		ErrorDialog().show(parentFragmentManager, null)
		dismiss()
	}

	/**
	 * Cancel only closes the dialog; the presenter is not notified.
	 */
	private fun onCancelClicked(view: View) {
		dismiss()
	}

	private fun onRemoveClicked(view: View) {
		presenter.removeCar()
	}

}
