/*
 * Bottom sheet shown after a car has been removed, offering to restore it. The car number goes
 * through the fragment arguments to the presenter. The restore button calls restoreCar, and the
 * view callbacks replace this dialog with RestoredCarDialog on success or ErrorDialog on failure.
 * RestoredCarDialog does the reverse, so the two dialogs can pass the same number back and forth.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.removedcar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.TwoBtnBottomSheetDialogFragment
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog
import ru.syredex.android.feed.osagonotifications.dialogs.restoredcar.RestoredCarDialog

class RemovedCarDialog: TwoBtnBottomSheetDialogFragment(), RemovedCarView {

	companion object {

		private const val KEY_CAR_NUMBER_ARG = "carNumber"

		fun newInstance(carNumber: String) = RemovedCarDialog().apply {
			val arguments = bundleOf(
				KEY_CAR_NUMBER_ARG to carNumber
			)
			setArguments(arguments)
		}

	}

	/**
	 * Arguments are null if the fragment was built without newInstance; Bundle.EMPTY keeps
	 * parseArguments from receiving null.
	 */
	private val presenter by moxyPresenter { App.appComponent().removedCarPresenter().apply { parseArguments(arguments ?: Bundle.EMPTY) } }

	override val titleRes = R.string.policy_car_removed_title
	override val descRes = R.string.policy_car_removed_desc
	override val primaryButtonRes = R.string.btn_restore
	override val secondaryButtonRes = R.string.btn_clear

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.btnPositive.setOnClickListener(::onRestoreClicked)
		binding.btnNegative.setOnClickListener(::onCancelClicked)
	}

	override fun showCarNumber(carNumber: String) {
		// The title string is formatted with the car number as its argument.
		binding.titleTextView.text = getString(titleRes, carNumber)
	}

	override fun showRestoredCar(number: String) {
		val dialog = RestoredCarDialog.newInstance(number)
		// The next dialog is shown through the parent fragment manager before this one is
		// dismissed.
		dialog.show(parentFragmentManager, null)
		dismiss()
	}

	override fun showError() {
		ErrorDialog().show(parentFragmentManager, null)
		dismiss()
	}

	private fun onCancelClicked(view: View) {
		dismiss()
	}

	private fun onRestoreClicked(view: View) {
		presenter.restoreCar()
	}
}
