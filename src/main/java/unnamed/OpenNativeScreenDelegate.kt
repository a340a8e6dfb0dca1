package unnamed

/**
 * Decides which variant of a configurable screen opens (native, Flutter, web), from the
 * screen's remote config.
 */
interface OpenNativeScreenDelegate {
    fun openNativeScreen(screen: ScreenId)
}
