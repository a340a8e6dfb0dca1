package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writing steps that generated JSON adapters share. */
object AdapterWrites {

    /** Writes [value] through [adapter], then the name of the property that follows it. */
    @JvmStatic
    fun writeBooleanThenName(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}
