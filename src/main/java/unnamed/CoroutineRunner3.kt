package unnamed

internal class CoroutineRunner3 {
    private val gate = LeaseGate()

    // Runs the block with the lease and releases the lease afterwards, also on failure.
    suspend fun <T> withLease(lease: GateLease, block: suspend (GateLease) -> T): T {
        try {
            return block(lease)
        } finally {
            lease.release()
        }
    }

    /**
     * Suspends until the gate admits the caller; the returned lease must be released, for example
     * through withLease.
     */
    suspend fun acquire(): GateLease {
        gate.acquire()
        return GateLease(gate)
    }
}
