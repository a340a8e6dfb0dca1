package unnamed

import android.os.Parcelable

/**
 * Обёртка для хранение аргументов экрана.
 */
class ArgsHolder2<T : Parcelable> : ArgsHolder<T> {
    /**
     * Reading before args are set throws UninitializedPropertyAccessException.
     */
    override lateinit var args: T
}
