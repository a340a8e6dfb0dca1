package unnamed

class PaymentStateHolder {

	// Starts out holding IdleState as its current value
	val state: uv0<State> = uv0<State>().also {
		val defaultValue = State.IdleState
		lf7.b(defaultValue, "defaultValue is null")
		it.a.lazySet(defaultValue)
	}
	var timestamp: Long? = null
	var pendingVehicle: String? = null

	/**
	 * IdleState and DoneState are singleton objects; Error and Complete are data classes compared
	 * by their fields.
	 */
	sealed class State {
		object IdleState : State()
		object DoneState : State()
		data class Error(val throwable: Throwable) : State()
		data class Complete(
			val transportId: Long,
			val vehicleNumber: String?,
			val vehicleRegion: String?
		) : State()
	}
}
