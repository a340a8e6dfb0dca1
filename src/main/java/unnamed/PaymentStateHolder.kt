/*
 * Holds the payment flow's current State in a BehaviorSubject, so every new subscriber first
 * receives the latest value; timestamp and pendingVehicle start null and are set by callers.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class PaymentStateHolder {

	// Starts out holding IdleState as its current value
	val state: BehaviorSubject<State> = BehaviorSubject.createDefault(State.IdleState)
	var timestamp: Long? = null
	var pendingVehicle: String? = null

	sealed class State {
		object IdleState : State()
		object DoneState : State()
		data class Error(val throwable: Throwable) : State()
		/**
		 * Carries the transport id and optional vehicle number and region.
		 */
		data class Complete(
			val transportId: Long,
			val vehicleNumber: String?,
			val vehicleRegion: String?
		) : State()
	}
}
