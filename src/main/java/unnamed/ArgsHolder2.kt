package unnamed

import android.os.Parcelable

/**
 * Обёртка для хранение аргументов экрана.
 */
class ArgsHolder2<T : Parcelable> : ArgsHolder<T> {
    /**
     * Reading before setArgs throws UninitializedPropertyAccessException.
     */
    private lateinit var args: T

    override fun setArgs(args: T) {
        this.args = args
    }

    override fun getArgs(): T = args
}
