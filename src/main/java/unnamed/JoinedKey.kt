package unnamed

/**
 * Key made of two values.
 */
data class JoinedKey(val left: Int, val right: Any?) {
    // Enum values hash by their ordinal.
    override fun hashCode(): Int {
        // Null hashes as 0. Ordinals keep the hash the same across runs, unlike an enum's identity
        // hash.
        val rightHash = if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
        // Example: left 2 with right null gives 2 * 31 + 0 = 62.
        return rightHash + left.hashCode() * 31
    }
}
