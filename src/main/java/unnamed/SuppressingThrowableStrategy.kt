/*
 * Records and reads suppressed exceptions, choosing per call between the base helper and the
 * Throwable methods. AndroidSdk reads the SDK level once by reflection. A known level below 19
 * uses the helper. A higher level, or an unknown level (null), uses Throwable directly.
 */
package unnamed

open class SuppressingThrowableStrategy : SuppressionHelper() {

    final override fun addSuppressed(host: Throwable, cause: Throwable) {
        if (AndroidSdk.sdkInt != null && AndroidSdk.sdkInt < 19) {
            super.addSuppressed(host, cause)
        } else {
            host.addSuppressed(cause)
        }
    }

    final override fun getSuppressed(throwable: Throwable): List<Throwable> {
        return if (AndroidSdk.sdkInt != null && AndroidSdk.sdkInt < 19) {
            super.getSuppressed(throwable)
        } else {
            throwable.getSuppressed().asList()
        }
    }

    /**
     * Android SDK level read via reflection; null when it is unavailable or not positive.
     */
    object AndroidSdk {
        @JvmField
        val sdkInt: Int? = readAndroidSdk()

        private fun readAndroidSdk(): Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            // Any failure of the reflective lookup gives null, so both methods take the Throwable
            // path.
            null
        }.takeIf { it != null && it > 0 }
    }
}
