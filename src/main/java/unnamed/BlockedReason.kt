package unnamed

/**
 * The debt asked for is not available: not stored, or absent from the backend's answer.
 */
class BlockedReason : Exception()
