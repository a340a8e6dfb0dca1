/*
 * Reads and writes BannerOsagoItemWidget as a flat JSON object with twenty string-valued keys, all
 * handled by one shared nullable String adapter obtained from Moshi. fromJson accepts keys in any
 * order, matches each against a prebuilt options table and builds the widget once the object
 * closes. toJson emits all twenty keys in a fixed order. Each key name appears in options, in the
 * index-numbered reading branches and in toJson, so adding or renaming a field means changing all
 * three in step and keeping the indexes aligned.
 */
package ru.syredex.android.feed.widget.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3

class BannerOsagoItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerOsagoItemWidget>() {
    /**
     * The index order here is a contract with fromJson, because selectName returns the position of
     * the matched key: imageTopLeft is 0 and event is 19. Inserting a key in the middle shifts
     * every later index and routes values into the wrong variables unless the branches are
     * renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageTopLeft",
        "badgeFirstText",
        "badgeSecondText",
        "badgesTextColor",
        "badgesBackgroundColor",
        "titleText",
        "titleTextColor",
        "subtitleText",
        "subtitleTextColor",
        "backgroundFirstColor",
        "backgroundSecondColor",
        "buttonsTextColor",
        "buttonsBackgroundColor",
        "buttonFirstText",
        "buttonSecondText",
        "buttonFirstAction",
        "buttonSecondAction",
        "backgroundImage",
        "bannerAction",
        "event"
    )
    /**
     * One adapter serves all twenty fields because they share the type String and carry no
     * qualifier annotations. The name imageTopLeft is only the field label Moshi attaches to its
     * messages, even when this adapter reads some other field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "imageTopLeft")

    /**
     * Builds the descriptive text from the given label through StringUtils3; parsing and writing
     * do not depend on it.
     */
    override fun toString(): String = StringUtils3.createBuilder(43, "GeneratedJsonAdapter(BannerOsagoItemWidget)")

    /**
     * Expects the reader to sit at the start of a JSON object, and beginObject throws otherwise,
     * including for a top-level JSON null; callers that need null support must wrap the adapter
     * with nullSafe. Each local starts as null, so a key absent from the payload leaves the
     * matching constructor argument null.
     */
    override fun fromJson(reader: JsonReader): BannerOsagoItemWidget {
        reader.beginObject()
        var imageTopLeft: String? = null
        var badgeFirstText: String? = null
        var badgeSecondText: String? = null
        var badgesTextColor: String? = null
        var badgesBackgroundColor: String? = null
        var titleText: String? = null
        var titleTextColor: String? = null
        var subtitleText: String? = null
        var subtitleTextColor: String? = null
        var backgroundFirstColor: String? = null
        var backgroundSecondColor: String? = null
        var buttonsTextColor: String? = null
        var buttonsBackgroundColor: String? = null
        var buttonFirstText: String? = null
        var buttonSecondText: String? = null
        var buttonFirstAction: String? = null
        var buttonSecondAction: String? = null
        var backgroundImage: String? = null
        var bannerAction: String? = null
        var event: String? = null


        // When a key appears twice, the later value overwrites the earlier one. For example,
        // titleText "A" followed by titleText "B" yields titleText = "B". A JSON null read through
        // the String adapter yields null, exactly like a missing key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name outside options. Both the name and its
                    // whole value, including any nested object or array, must be skipped to keep
                    // the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imageTopLeft = nullableStringAdapter.fromJson(reader)
                1 -> badgeFirstText = nullableStringAdapter.fromJson(reader)
                2 -> badgeSecondText = nullableStringAdapter.fromJson(reader)
                3 -> badgesTextColor = nullableStringAdapter.fromJson(reader)
                4 -> badgesBackgroundColor = nullableStringAdapter.fromJson(reader)
                5 -> titleText = nullableStringAdapter.fromJson(reader)
                6 -> titleTextColor = nullableStringAdapter.fromJson(reader)
                7 -> subtitleText = nullableStringAdapter.fromJson(reader)
                8 -> subtitleTextColor = nullableStringAdapter.fromJson(reader)
                9 -> backgroundFirstColor = nullableStringAdapter.fromJson(reader)
                10 -> backgroundSecondColor = nullableStringAdapter.fromJson(reader)
                11 -> buttonsTextColor = nullableStringAdapter.fromJson(reader)
                12 -> buttonsBackgroundColor = nullableStringAdapter.fromJson(reader)
                13 -> buttonFirstText = nullableStringAdapter.fromJson(reader)
                14 -> buttonSecondText = nullableStringAdapter.fromJson(reader)
                15 -> buttonFirstAction = nullableStringAdapter.fromJson(reader)
                16 -> buttonSecondAction = nullableStringAdapter.fromJson(reader)
                17 -> backgroundImage = nullableStringAdapter.fromJson(reader)
                18 -> bannerAction = nullableStringAdapter.fromJson(reader)
                19 -> event = nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        // Reached only after hasNext reports no more names, so any unknown keys at the end have
        // already been skipped before the closing brace is consumed.
        reader.endObject()

        // These arguments are positional, so their order must match BannerOsagoItemWidget's
        // constructor parameters. Because every field has the same type, swapping two lines here
        // would compile and silently swap two fields.
        return BannerOsagoItemWidget(
            imageTopLeft,
            badgeFirstText,
            badgeSecondText,
            badgesTextColor,
            badgesBackgroundColor,
            titleText,
            titleTextColor,
            subtitleText,
            subtitleTextColor,
            backgroundFirstColor,
            backgroundSecondColor,
            buttonsTextColor,
            buttonsBackgroundColor,
            buttonFirstText,
            buttonSecondText,
            buttonFirstAction,
            buttonSecondAction,
            backgroundImage,
            bannerAction,
            event
        )
    }

    /**
     * Writes every key even when its value is null, handing null to the String adapter; whether
     * such a pair actually appears depends on the writer's serializeNulls setting. Unknown keys
     * dropped by fromJson are not restored, so a read-then-write round trip keeps only these
     * twenty keys.
     */
    override fun toJson(writer: JsonWriter, value: BannerOsagoItemWidget?) {
        // A null widget produces no output at all; the other branch only calls Logger3.reportError
        // with a hint to wrap this adapter in nullSafe.
        if (value != null) {
            writer.beginObject()
            writer.name("imageTopLeft")
            nullableStringAdapter.toJson(writer, value.imageTopLeft)
            writer.name("badgeFirstText")
            nullableStringAdapter.toJson(writer, value.badgeFirstText)
            writer.name("badgeSecondText")
            nullableStringAdapter.toJson(writer, value.badgeSecondText)
            writer.name("badgesTextColor")
            nullableStringAdapter.toJson(writer, value.badgesTextColor)
            writer.name("badgesBackgroundColor")
            nullableStringAdapter.toJson(writer, value.badgesBackgroundColor)
            writer.name("titleText")
            nullableStringAdapter.toJson(writer, value.titleText)
            writer.name("titleTextColor")
            nullableStringAdapter.toJson(writer, value.titleTextColor)
            writer.name("subtitleText")
            nullableStringAdapter.toJson(writer, value.subtitleText)
            writer.name("subtitleTextColor")
            nullableStringAdapter.toJson(writer, value.subtitleTextColor)
            writer.name("backgroundFirstColor")
            nullableStringAdapter.toJson(writer, value.backgroundFirstColor)
            writer.name("backgroundSecondColor")
            nullableStringAdapter.toJson(writer, value.backgroundSecondColor)
            writer.name("buttonsTextColor")
            nullableStringAdapter.toJson(writer, value.buttonsTextColor)
            writer.name("buttonsBackgroundColor")
            nullableStringAdapter.toJson(writer, value.buttonsBackgroundColor)
            writer.name("buttonFirstText")
            nullableStringAdapter.toJson(writer, value.buttonFirstText)
            writer.name("buttonSecondText")
            nullableStringAdapter.toJson(writer, value.buttonSecondText)
            writer.name("buttonFirstAction")
            nullableStringAdapter.toJson(writer, value.buttonFirstAction)
            writer.name("buttonSecondAction")
            nullableStringAdapter.toJson(writer, value.buttonSecondAction)
            writer.name("backgroundImage")
            nullableStringAdapter.toJson(writer, value.backgroundImage)
            writer.name("bannerAction")
            nullableStringAdapter.toJson(writer, value.bannerAction)
            writer.name("event")
            nullableStringAdapter.toJson(writer, value.event)
            writer.endObject()
        } else Logger3.reportError("value was null! Wrap in .nullSafe() to write nullable values.")
    }
}
