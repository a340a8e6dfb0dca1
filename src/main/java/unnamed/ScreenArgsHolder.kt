package unnamed

/** A presenter's screen arguments, handed in by its screen before the first attach and read back by saveState. */
interface ScreenArgsHolder<T> {
    fun setArgs(args: T)
    fun saveState(): T
}

class ScreenArgsHolderImpl<T> : ScreenArgsHolder<T> {
    private var args: T? = null
    override fun setArgs(args: T) { this.args = args }
    override fun saveState(): T = checkNotNull(args) { "no screen args" }
}
