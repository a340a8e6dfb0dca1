/*
 * Refreshes local data for the ids in a push. It can load preferences first, then runs the four
 * updates at the same time in the given scope and waits for all of them.
 */
package ru.syredex.android.common.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadIdsCoroutine(
	private val checkOrCreate: Boolean,
	private val updater: DataUpdaterForNotificationImpl,
	private val ids: Push.Ids
) {
	suspend fun load(scope: CoroutineScope): Push.Ids {
		if (checkOrCreate) {
			updater.preferences.load(LoadStrategy.CHECK_OR_CREATE)
		}
		listOf(
			scope.async {
				ids.fineIds?.let { updater.updateFines(it) }
			},
			scope.async {
				ids.orderIds?.let { updater.updateOrders(it) }
			},
			scope.async {
				ids.taxIds?.let { updater.preloadFines(it) }
			},
			scope.async {
				ids.tollRoadIds?.let { updater.updateRoads(it) }
			}
		).forEach { it.await() }
		// The road store views update only after every await returns, so they see the refreshed
		// roads.
		val roadStore = updater.roadStore
		roadStore.routeRegistrationWrappers.update()
		roadStore.routeRegistrationGroups.update()
		return ids
	}
}
