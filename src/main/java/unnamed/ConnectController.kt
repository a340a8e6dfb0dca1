/*
 * Declares the contract for connecting to a target URL or a planned connection and reporting the
 * current address; plans chain through nextPlan and expose their current and last results.
 */
package unnamed

interface ConnectController {

    fun tryConnect(seq: TargetUrl): Boolean
    fun tryPlan(plan: PlannedConnection): Boolean
    fun getState(): ConnectionAddress

    data class ConnectResult(
        val plan: ConnectPlan,
        val nextPlan: ConnectPlan? = null,
        val throwable: Throwable? = null
    )

    interface ConnectPlan {

        val target: PlannedConnection
        val currentResult: ConnectResult
        val lastResult: ConnectResult
        val isActive: Boolean

        fun cancel()
        fun nextPlan(): ConnectPlan?
    }
}
