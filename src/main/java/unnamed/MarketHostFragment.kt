package unnamed

/**
 * The service screen's native screen under the name its configurable screen
 * (prepay/revolution/extraservices/marketscreen/MarketScreenFragment) opens it by.
 */
typealias MarketHostFragment = MarketScreenFragment

/** Hands the configurable screen's args to the native screen it opens. */
fun <T> attachToParent(child: ArgsHolder<T>, parent: ArgsHolder<T>) {
    child.args = parent.args
}
