package unnamed

/** A main-screen tab that goes back to its top when its tab is tapped again. */
interface TabsView {
    fun close()
}
