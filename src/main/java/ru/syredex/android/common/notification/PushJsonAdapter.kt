/*
 * Converts Push objects to and from JSON by hand, in the style of a Moshi generated adapter, with
 * one delegate adapter for each property type. fromJson matches names against a fixed options
 * table, collects the values in locals and records in a bit mask which optional properties
 * appeared. When every optional property was seen, it calls the primary constructor directly.
 * Otherwise it looks up, caches and calls a reflective constructor that takes the mask and fills
 * in defaults. toJson writes every property back in declaration order.
 */
package ru.syredex.android.common.notification

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class PushJsonAdapter(moshi: Moshi) : JsonAdapter<Push>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pushType", "title", "subtitle", "type", "trackingId", "action", "actions",
            "ids", "items", "photoUrl", "badge"
        )

    private val pushTypeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pushType")

    /**
     * Shared by title, subtitle and photoUrl, since all three are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val typeAdapter: JsonAdapter<Push.PushType> =
        moshi.adapter(Push.PushType::class.java, emptySet(), "type")

    private val trackingIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trackingId")

    private val actionAdapter: JsonAdapter<Push.Action?> =
        moshi.adapter(Push.Action::class.java, emptySet(), "action")

    private val actionsAdapter: JsonAdapter<List<Push.Action>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Push.Action::class.java
            ), emptySet(), "actions"
        )

    private val idsAdapter: JsonAdapter<Push.Ids?> =
        moshi.adapter(Push.Ids::class.java, emptySet(), "ids")

    private val itemsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "items"
        )

    /**
     * Uses the boxed Integer type so that a JSON null can be read as a null badge.
     */
    private val badgeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "badge")

    /**
     * Cached after the first reflective lookup; it is volatile so other threads see the cached
     * value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Push>? = null

    override fun fromJson(r: JsonReader): Push {
        var pushType: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var type: Push.PushType? = null
        var trackingId: String? = null
        var action: Push.Action? = null
        var actions: List<Push.Action>? = null
        var ids: Push.Ids? = null
        var items: List<String>? = null
        var photoUrl: String? = null
        var badge: Int? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask = -1
        r.beginObject()
        while (r.hasNext()) {
            when (r.selectName(options)) {
                0 -> {
                    // pushType, type and trackingId are required: an explicit JSON null throws
                    // here, and a missing name is caught after the loop.
                    pushType = pushTypeAdapter.fromJson(r) ?: throw Util.unexpectedNull(
                        "pushType",
                        "pushType",
                        r
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(r)
                    // Bit 1 matches title's position as constructor parameter 1; each optional
                    // branch clears the bit of its own parameter index, and an explicit null still
                    // counts as present.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(r)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = typeAdapter.fromJson(r) ?: throw Util.unexpectedNull("type", "type", r)
                }
                4 -> {
                    trackingId = trackingIdAdapter.fromJson(r) ?: throw Util.unexpectedNull(
                        "trackingId",
                        "trackingId",
                        r
                    )
                }
                5 -> {
                    action = actionAdapter.fromJson(r)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    actions = actionsAdapter.fromJson(r)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    ids = idsAdapter.fromJson(r)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    items = itemsAdapter.fromJson(r)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    photoUrl = stringAdapter.fromJson(r)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    badge = badgeAdapter.fromJson(r)
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Names that are not in the options table are skipped together with their
                    // values.
                    r.skipName()
                    r.skipValue()
                }
            }
        }
        r.endObject()
        // The optional bits are 1, 2, 5, 6, 7, 8, 9 and 10, which sum to 2022, so -1 minus 2022
        // gives -2023 when all were seen; with only title absent the mask is -2021 and the else
        // branch runs.
        return if (mask == -2023) {
            Push(
                pushType = pushType ?: throw Util.missingProperty("pushType", "pushType", r),
                title = title,
                subtitle = subtitle,
                type = type ?: throw Util.missingProperty("type", "type", r),
                trackingId = trackingId ?: throw Util.missingProperty("trackingId", "trackingId", r),
                action = action,
                actions = actions,
                ids = ids,
                items = items,
                photoUrl = photoUrl,
                badge = badge
            )
        } else {
            // Some optional properties are missing: use the constructor that fills in defaults
            val localConstructor = this.constructorRef
            // The parameters are the eleven properties in order, then an Int mask and a marker,
            // matching the synthetic constructor Kotlin emits for default arguments.
            val constructor: Constructor<Push> =
                localConstructor ?: Push::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Push.PushType::class.java,
                    String::class.java,
                    Push.Action::class.java,
                    List::class.java,
                    Push.Ids::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Required properties are checked here too; the mask tells the constructor which
            // arguments to replace with defaults, and the trailing null fills the marker slot.
            val arrayOfAny: Array<Any?> = arrayOf(
                pushType ?: throw Util.missingProperty("pushType", "pushType", r),
                title,
                subtitle,
                type ?: throw Util.missingProperty("type", "type", r),
                trackingId ?: throw Util.missingProperty("trackingId", "trackingId", r),
                action,
                actions,
                ids,
                items,
                photoUrl,
                badge,
                mask,
                null
            )
            // Reflection wraps any exception thrown inside the constructor in an
            // InvocationTargetException.
            constructor.newInstance(*arrayOfAny)
        }
    }

    override fun toJson(x: JsonWriter, value: Push?) {
        if (value == null) {
            // A null value throws; callers that need null output wrap this adapter with
            // nullSafe(), as the message states.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        x.beginObject()
        // Each property goes through the same adapter that reads it in fromJson, so names and
        // types stay symmetric between reading and writing.
        x.name("pushType")
        this.pushTypeAdapter.toJson(x, value.pushType)

        x.name("title")
        this.stringAdapter.toJson(x, value.title)

        x.name("subtitle")
        this.stringAdapter.toJson(x, value.subtitle)

        x.name("type")
        this.typeAdapter.toJson(x, value.type)

        x.name("trackingId")
        this.trackingIdAdapter.toJson(x, value.trackingId)

        x.name("action")
        this.actionAdapter.toJson(x, value.action)

        x.name("actions")
        this.actionsAdapter.toJson(x, value.actions)

        x.name("ids")
        this.idsAdapter.toJson(x, value.ids)

        x.name("items")
        this.itemsAdapter.toJson(x, value.items)

        x.name("photoUrl")
        this.stringAdapter.toJson(x, value.photoUrl)

        x.name("badge")
        this.badgeAdapter.toJson(x, value.badge)

        x.endObject()
    }

    override fun toString(): String {
        // An initial capacity of 26 holds the whole text GeneratedJsonAdapter(Push).
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Push")
            append(')')
        }
    }
}
