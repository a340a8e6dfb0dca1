/*
 * Base for a streaming JSON reader. Subclasses implement the token reads and skips. This class
 * keeps a scope stack with parallel name and index arrays, which push grows and path renders.
 * Options precomputes byte forms of expected strings for selectName and selectString.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

abstract class JsonReader : Closeable {

    /**
     * Count of open scopes, and the next free slot in stack, pathNames and pathIndices.
     */
    var stackSize = 0

    var lenient = false

    var strictNames = false

    lateinit var stack: IntArray

    lateinit var pathNames: Array<String?>

    lateinit var pathIndices: IntArray

    /**
     * Starts all three arrays at 32 slots so push and path can index them.
     */
    constructor() {
        stack = IntArray(32)
        pathNames = arrayOfNulls(32)
        pathIndices = IntArray(32)
    }

    // Leaves the stack arrays unset.
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    abstract fun nextBoolean(): Boolean

    abstract fun nextDouble(): Double

    abstract fun nextInt(): Int

    abstract fun nextLong(): Long

    abstract fun nextName(): String

    abstract fun selectName(options: Options): Int

    abstract fun skipName()

    abstract fun nextString(): String

    abstract fun selectString(options: Options): Int

    abstract fun nextNull()

    abstract fun skipValue()

    abstract fun peek(): Token

    abstract fun promoteNameToValue()

    abstract fun beginArray()

    abstract fun endArray()

    abstract fun beginObject()

    abstract fun endObject()

    abstract fun hasNext(): Boolean

    abstract fun source(): f

    fun push(scope: Int) {
        // Only when full do the three arrays double together, keeping equal lengths; from 32 they
        // grow to 64, 128 and 256, then the next push throws.
        if (stackSize == stack.size) {
            if (stackSize == 256) {
                throw a46("Nesting too deep at $path")
            }
            stack = stack.copyOf(stack.size * 2)
            pathNames = pathNames.copyOf(pathNames.size * 2)
            pathIndices = pathIndices.copyOf(pathIndices.size * 2)
        }
        stack[stackSize++] = scope
    }

    /**
     * Rebuilt on every read from the current stack, so it reflects the depth at the moment of an
     * error.
     */
    val path: String
        get() {
            return s46.a(
                stackSize,
                stack,
                pathNames,
                pathIndices
            )
        }

    enum class Token {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    class Options(
        @JvmField val strings: Array<out String>,
        @JvmField val doubleQuoteSuffix: wk7
    ) {

        companion object {
            fun of(vararg strings: String): Options? {
                try {
                    val buffer = t01()
                    // Each string is written into the one shared buffer, and only the bytes after
                    // the first are kept.
                    val byteStrings = Array(strings.size) { i ->
                        g.a.a(buffer, strings[i])
                        buffer.readByte() // Drop the first byte.
                        buffer.H(buffer.b_3) // Read the remaining bytes.
                    }
                    // The clone means later writes to the caller's vararg array cannot alter these
                    // Options.
                    return Options(strings.clone(), wk7.a.b(*byteStrings))
                } catch (e: IOException) {
                    q01.a(e)
                    return null
                }
            }
        }
    }
}
