/*
 * Navigation command carrying one screen, printed as Replace(screen=...) instead of the class
 * name.
 */
package unnamed

data class ReplaceScreen(
    val screen: NamedObject
) : NavigationCommand {

    override fun toString(): String {
        return "Replace(screen=$screen)"
    }
}
