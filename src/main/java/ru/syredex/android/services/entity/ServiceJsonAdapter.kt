/*
 * Converts between a JSON object and a Service, with one Moshi adapter per property type and some
 * adapters shared by several properties. Reading matches each key against a fixed name table,
 * stores the parsed value in a local and clears that key's bit in a mask. An explicit JSON null
 * for any known key throws. When all ten keys were seen the primary constructor is called
 * directly; otherwise the mask goes to a reflectively found constructor that is cached across
 * calls. Writing emits all ten keys in the order and spelling the reader accepts.
 */
package ru.syredex.android.services.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import ru.syredex.android.common.serializers.NullToEmptyString

class ServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Service>() {
    /**
     * Each name's position is the index selectName returns, so it must stay in step with the when
     * branches in fromJson and the bit numbers they clear; "forward_url" and "is_new" are the JSON
     * spellings of forwardUrl and isNew.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "priority", "title",
        "subtitle", "icon", "background", "forward_url", "display", "is_new")

    /**
     * Shared by id and priority, as stringAdapter is shared by title, subtitle and icon; the last
     * argument only labels the lookup and does not tie the adapter to one property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val typeAdapter: JsonAdapter<Service.ServiceLayout> =
        moshi.adapter(Service.ServiceLayout::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val serviceBackgroundAdapter: JsonAdapter<ServiceBackground> =
        moshi.adapter(ServiceBackground::class.java, emptySet(), "background")

    /**
     * The qualifier is read back by reflection from this field's own annotations, so the
     * annotation must stay on the field and the string below must match its name exactly, or the
     * lookup breaks.
     */
    @field:NullToEmptyString
    private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "stringAtNullToEmptyStringAdapter"),
            "forwardUrl")

    private val displayAdapter: JsonAdapter<Service.ServiceDisplay> =
        moshi.adapter(Service.ServiceDisplay::class.java, emptySet(), "display")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNew")

    @Volatile
    private var constructorRef: Constructor<Service>? = null

    /**
     * A JSON null for a known key throws through unexpectedNull, which gets both the Kotlin and
     * the JSON name, while an absent key only leaves its bit set; a repeated key keeps the later
     * value.
     */
    override fun fromJson(reader: JsonReader): Service {
        var id: Int? = 0
        var type: Service.ServiceLayout? = null
        var priority: Int? = 0
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null
        var background: ServiceBackground? = null
        var forwardUrl: String? = null
        var display: Service.ServiceDisplay? = null
        var isNew: Boolean? = false
        // One bit per property; a cleared bit marks a property that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    priority = intAdapter.fromJson(reader) ?: throw unexpectedNull("priority",
                        "priority", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
                        "subtitle", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon",
                        reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    background = serviceBackgroundAdapter.fromJson(reader)
                        ?: throw unexpectedNull("background", "background", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    forwardUrl = stringAtNullToEmptyStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("forwardUrl", "forward_url", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    display = displayAdapter.fromJson(reader)
                        ?: throw unexpectedNull("display", "display", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isNew = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isNew", "is_new", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with exactly bits 0 to 9 cleared. If, say, priority and title are missing,
        // bits 2 and 3 stay set, mask0 is -1024 + 4 + 8 = -1012, and this branch is skipped. The
        // casts below cannot fail, since each branch either assigned a non-null value or threw.
        if (mask0 == -1024) {
            // All properties were present, so the primary constructor can be used.
            return Service(
                id = id as Int,
                type = type as Service.ServiceLayout,
                priority = priority as Int,
                title = title as String,
                subtitle = subtitle as String,
                icon = icon as String,
                background = background as ServiceBackground,
                forwardUrl = forwardUrl as String,
                display = display as Service.ServiceDisplay,
                isNew = isNew as Boolean
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<Service> = this.constructorRef
            ?: Service::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Service.ServiceLayout::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                ServiceBackground::class.java,
                String::class.java,
                Service.ServiceDisplay::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Kotlin's default-argument constructor uses the default for each parameter whose mask bit
        // is set, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            type,
            priority,
            title,
            subtitle,
            icon,
            background,
            forwardUrl,
            display,
            isNew,
            mask0,
            null
        )
    }

    /**
     * Each property goes through the same adapter that reads it, so forward_url is written with
     * the qualified adapter.
     */
    override fun toJson(writer: JsonWriter, value: Service?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("background")
        serviceBackgroundAdapter.toJson(writer, value.background)
        writer.name("forward_url")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.forwardUrl)
        writer.name("display")
        displayAdapter.toJson(writer, value.display)
        writer.name("is_new")
        booleanAdapter.toJson(writer, value.isNew)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Service)"
}
