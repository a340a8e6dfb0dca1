/*
 * Wraps a codec so that it also carries null: a value is read through the inner codec only when
 * the session reports one, and a null value is written with writeNull.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class NullableTypeAdapter<T>(
    private val adapter: TypedCodec<T>
) : TypedCodec<T?> {

    override val descriptor: sda = NullableSerialDescriptor(adapter.descriptor)

    override fun read(reader: BaseSession): T? = if (reader.hasValue()) {
        reader.readValue(adapter)
    } else {
        null
    }

    override fun write(writer: BaseSession, value: T?) {
        if (value != null) writer.writeValue(adapter, value)
        else writer.writeNull()
    }

    /**
     * Two wrappers are equal when they are the same class and wrap equal codecs, so equality
     * agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NullableTypeAdapter<*>
        return adapter == other.adapter
    }

    override fun hashCode(): Int {
        return adapter.hashCode()
    }
}
