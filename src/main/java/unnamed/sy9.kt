/*
 * Caches a lazily computed value. While b holds the marker gac.a, getValue runs the initializer in
 * a and swaps the result into b at offset e, clearing a when its own swap wins. Otherwise it
 * returns the value another thread stored, so every caller sees one value.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class sy9<T> : y96<T>, Serializable {

    @Volatile
    @JvmField
    var a: (() -> T)? = null

    @Volatile
    @JvmField
    var b: Any? = null

    constructor() {
        throw NullPointerException()
    }

    constructor(marker: Int)

    override fun getValue(): T {
        val current = b
        val uninitialized = gac.a
        if (current !== uninitialized) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        }
        val initializerFun = a
        if (initializerFun != null) {
            val newValue = initializerFun()
            // publish the value only if no other thread has done so yet
            do {
                if (jcf.a.compareAndSwapObject(this, e, uninitialized, newValue)) {
                    a = null
                    return newValue
                }
            } while (jcf.a.getObjectVolatile(this, e) === uninitialized)
        }
        @Suppress("UNCHECKED_CAST")
        return b as T
    }

    /**
     * toString reads the value only after it is set, so printing never runs the initializer.
     */
    override fun toString(): String =
        if (b !== gac.a) {
            getValue().toString()
        } else {
            "Lazy value not initialized yet."
        }

    companion object {
        @JvmField
        val d: AtomicReferenceFieldUpdater<sy9<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(sy9::class.java, Any::class.java, "b")

        @JvmField
        val e: Long = jcf.a.objectFieldOffset(sy9::class.java.getDeclaredField("b"))
    }
}
