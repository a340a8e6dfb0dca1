/*
 * Handles the OSAGO info dialog's two actions: invalidating a policy and removing a car, each
 * keyed by a string taken from the fragment arguments. parseArguments must run before either click
 * handler, because both read lateinit fields. Each action runs its use case through interact. On
 * success it refreshes the OSAGO widget subject and updates the view. On failure it calls onError.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.info

import android.os.Bundle
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.model.FineSyncModel
import ru.syredex.android.feed.OsagoWidgetSubject
import ru.syredex.android.feed.osago.usecase.InvalidatePolicyUseCase
import ru.syredex.android.feed.osago.usecase.RemoveCarUseCase

class OsagoIngoPresenter(
	private val invalidatePolicyUseCase: InvalidatePolicyUseCase,
	private val removeCarUseCase: RemoveCarUseCase,
	private val updateOsagoWidgetSubject: OsagoWidgetSubject,
	private val fineSyncModel: FineSyncModel
): BasePresenter<OsagoIngoView>() {

	/**
	 * If an argument key is missing, these become empty strings rather than null.
	 */
	private lateinit var carNumber: String
	private lateinit var policyNumber: String

	fun onPolicyInvalidateClicked() {
		invalidatePolicy(policyNumber)
	}

	fun onCarRemoveClicked() {
		removeCar(carNumber)
	}

	fun parseArguments(arguments: Bundle) {
		carNumber = arguments.getString("carNumber").orEmpty()
		policyNumber = arguments.getString("policyNumber").orEmpty()
	}

	private fun invalidatePolicy(policyNumber: String) {
		interact(invalidatePolicyUseCase, policyNumber) {
			showLoading(false)
			onSuccess(false) {
				updateOsagoWidgetSubject.update(true)
				viewState.showInvalidatePolicy()
			}
			onFailure(false) { viewState.onError() }
		}
	}

	private fun removeCar(carNumber: String) {
		interact(removeCarUseCase, carNumber) {
			showLoading(false)
			onSuccess(false) {
				updateOsagoWidgetSubject.update(true)
				// Fines are re-synced only after a car removal, not after a policy invalidation.
				fineSyncModel.syncFines()
				viewState.showRemovedCar(carNumber)
			}
			onFailure(false) { viewState.onError() }
		}
	}

}
