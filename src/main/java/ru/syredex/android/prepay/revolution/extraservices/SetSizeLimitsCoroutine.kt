/*
 * Publishes new size limits to the presenter by emitting them on its stateFlow.
 */
package ru.syredex.android.prepay.revolution.extraservices

import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesLayout.SizeLimits

internal suspend fun ExtraServicesPresenter.setSizeLimits(
	sizeLimits: SizeLimits,
) {
	stateFlow.emit(sizeLimits)
}
