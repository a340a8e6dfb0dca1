/*
 * Reads and writes SimplePayButtonConfig as a JSON object with Moshi, mapping snake_case keys to
 * its properties. Every property is optional. fromJson starts each value at null, fills in
 * whichever keys appear, skips unknown keys and passes the rest to the constructor as null. toJson
 * names all eleven keys in a fixed order and hands each value, null or not, to the nested adapter.
 * The ten string keys share one String adapter, and the one flag uses a boxed Boolean adapter.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
internal class SimplePayButtonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SimplePayButtonConfig>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson. For example, "payment_type" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "title_color",
        "subtitle",
        "subtitle_color",
        "background_color",
        "left_icon_url",
        "right_icon_url",
        "payment_type",
        "right_text",
        "right_text_color",
        "gravity_left",
    )

    /**
     * One nullable instance serves all ten string keys, so a JSON null just leaves that property
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType gives the boxed Boolean, so gravityLeft can stay null instead of falling back
     * to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gravityLeft")

    override fun toString(): String = "GeneratedJsonAdapter(SimplePayButtonConfig)"

    /**
     * Nothing here throws for an absent key, so {} yields a config with every field null. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SimplePayButtonConfig {
        reader.beginObject()

        var title: String? = null
        var titleColor: String? = null
        var subtitle: String? = null
        var subtitleColor: String? = null
        var backgroundColor: String? = null
        var leftIconUrl: String? = null
        var rightIconUrl: String? = null
        var paymentType: String? = null
        var rightText: String? = null
        var rightTextColor: String? = null
        var gravityLeft: Boolean? = null

        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index; the branch then reads the
            // value. It returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> titleColor = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> subtitleColor = stringAdapter.fromJson(reader)
                4 -> backgroundColor = stringAdapter.fromJson(reader)
                5 -> leftIconUrl = stringAdapter.fromJson(reader)
                6 -> rightIconUrl = stringAdapter.fromJson(reader)
                7 -> paymentType = stringAdapter.fromJson(reader)
                8 -> rightText = stringAdapter.fromJson(reader)
                9 -> rightTextColor = stringAdapter.fromJson(reader)
                10 -> gravityLeft = booleanAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value, nested or not, are dropped so that
                    // extra fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SimplePayButtonConfig(
            title = title,
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            backgroundColor = backgroundColor,
            leftIconUrl = leftIconUrl,
            rightIconUrl = rightIconUrl,
            paymentType = paymentType,
            rightText = rightText,
            rightTextColor = rightTextColor,
            gravityLeft = gravityLeft,
        )
    }

    override fun toJson(writer: JsonWriter, value: SimplePayButtonConfig?) {
        // This adapter rejects a null value itself, so writing a nullable config needs the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("title_color")
        stringAdapter.toJson(writer, value.titleColor)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("subtitle_color")
        stringAdapter.toJson(writer, value.subtitleColor)

        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)

        writer.name("left_icon_url")
        stringAdapter.toJson(writer, value.leftIconUrl)

        writer.name("right_icon_url")
        stringAdapter.toJson(writer, value.rightIconUrl)

        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)

        writer.name("right_text")
        stringAdapter.toJson(writer, value.rightText)

        writer.name("right_text_color")
        stringAdapter.toJson(writer, value.rightTextColor)

        writer.name("gravity_left")
        booleanAdapter.toJson(writer, value.gravityLeft)

        writer.endObject()
    }
}
