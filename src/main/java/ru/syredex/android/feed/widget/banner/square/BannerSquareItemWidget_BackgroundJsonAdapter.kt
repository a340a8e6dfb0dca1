/*
 * Reads and writes BannerSquareItemWidget.Background as a JSON object with three optional string
 * keys: color1, color2 and backgroundImage. One nullable String adapter serves all three. fromJson
 * does not reject a missing key or a null value, so the color strings reach
 * BannerSquareItemWidget.supply() unchecked, and supply() drops the invalid ones.
 */
package ru.syredex.android.feed.widget.banner.square

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3

class BannerSquareItemWidget_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSquareItemWidget.Background>() {

    /**
     * Index order matches the when branches below: 0 is color1, 1 is color2 and 2 is
     * backgroundImage; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color1", "color2", "backgroundImage")

    /**
     * Shared by all three fields; because it is nullable, an explicit JSON null is accepted as
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color1")

    override fun toString(): String {
        return StringUtils3.createBuilder(55, "GeneratedJsonAdapter(BannerSquareItemWidget.Background)")
    }

    override fun fromJson(reader: JsonReader): BannerSquareItemWidget.Background {
        var color1: String? = null
        var color2: String? = null
        var backgroundImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> color1 = stringAdapter.fromJson(reader)
                1 -> color2 = stringAdapter.fromJson(reader)
                2 -> backgroundImage = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // There is no required-field check here, so an empty object {} yields a Background with
        // all three fields null.
        reader.endObject()
        return BannerSquareItemWidget.Background(
                color1 = color1, 
                color2 = color2, 
                backgroundImage = backgroundImage
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerSquareItemWidget.Background?) {
        // A null value is reported through Logger3, and nothing is written.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("color1")
        stringAdapter.toJson(writer, value.color1)
        writer.name("color2")
        stringAdapter.toJson(writer, value.color2)
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }
}
