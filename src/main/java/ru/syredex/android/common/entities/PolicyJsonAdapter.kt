/*
 * Converts Policy objects to and from JSON objects with Moshi, handing each field's value to a
 * per-type adapter built once from the Moshi instance passed in. Reading walks the object's names
 * and records in a bit mask which fields that have defaults were seen. When all of them appeared,
 * the Policy constructor is called directly; otherwise Kotlin's synthetic defaults constructor is
 * found by reflection, cached and used. Writing emits every field under the same JSON names that
 * reading accepts, so its output reads back.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PolicyJsonAdapter(moshi: Moshi) : JsonAdapter<Policy>() {
    /**
     * Names are matched by position: a name's index here is the number selectName returns and the
     * branch in fromJson that handles it; the key "begDate" feeds beginDate and "imageUrl" feeds
     * the images list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "carId",
        "status",
        "series",
        "number",
        "begDate",
        "endDate",
        "companyName",
        "companyLogoUrl",
        "imageUrl",
    )

    /**
     * Shared by id and carId, both of which reject a JSON null in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    private val statusAdapter: JsonAdapter<Policy.Status> = moshi.adapter(
        Policy.Status::class.java,
        emptySet(),
        "status",
    )

    /**
     * Shared by series, number, companyName and companyLogoUrl, whose nulls fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "series",
    )

    /**
     * Nullable and used for both begDate and endDate, the only two fields fromJson lets be null.
     */
    private val beginDateAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "beginDate",
    )

    /**
     * Reads the "imageUrl" key as a JSON array of Policy.Image objects.
     */
    private val imagesAdapter: JsonAdapter<List<Policy.Image>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Policy.Image::class.java,
        ),
        emptySet(),
        "images",
    )

    @Volatile
    private var constructorCache: Constructor<Policy>? = null

    /**
     * Capacity 28 is exactly the length of "GeneratedJsonAdapter(Policy)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Policy").append(')')
    }

    override fun fromJson(reader: JsonReader): Policy = reader.run {
        beginObject()

        // Starts with every bit set; each branch clears the bit at its field's constructor
        // parameter position (carId bit 1 through images bit 9); bit 0 is never cleared because id
        // has no default.
        var mask = -1

        var id: Long? = null
        // Only a placeholder: if carId never appears its bit stays set and the constructor's own
        // default is used instead of this 0.
        var carId: Long = 0
        var status: Policy.Status? = null
        var series: String? = null
        var number: String? = null
        var beginDate: String? = null
        var endDate: String? = null
        var companyName: String? = null
        var companyLogoUrl: String? = null
        var images: List<Policy.Image>? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // id has no mask bit; its absence is caught after the loop by missingProperty.
                    id = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::id.name,
                            "id",
                            reader,
                        )
                }
                1 -> {
                    carId = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::transportId.name,
                            "carId",
                            reader,
                        )
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    status = statusAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::status.name,
                            "status",
                            reader,
                        )
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    series = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::series.name,
                            "series",
                            reader,
                        )
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    number = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::number.name,
                            "number",
                            reader,
                        )
                    mask = mask and 0x0010.inv()
                }
                5 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // replaces the date's default.
                    beginDate = beginDateAdapter.fromJson(reader)
                    mask = mask and 0x0020.inv()
                }
                6 -> {
                    endDate = beginDateAdapter.fromJson(reader)
                    mask = mask and 0x0040.inv()
                }
                7 -> {
                    companyName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::companyName.name,
                            "companyName",
                            reader,
                        )
                    mask = mask and 0x0080.inv()
                }
                8 -> {
                    companyLogoUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::companyLogoUrl.name,
                            "companyLogoUrl",
                            reader,
                        )
                    mask = mask and 0x0100.inv()
                }
                9 -> {
                    images = imagesAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            Policy::images.name,
                            "imageUrl",
                            reader,
                        )
                    mask = mask and 0x0200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    skipValue()
                }
            }
        }

        endObject()

        // 0xFFFFFC01 is -1 with bits 1 to 9 cleared, so this holds only when every field with a
        // default appeared; each of those branches either assigned a non-null value or threw,
        // which is why the casts below hold.
        if (mask == 0xFFFFFC01.toInt()) {
            return@run Policy(
                id = id ?: throw missingProperty(
                    Policy::id.name,
                    "id",
                    this,
                ),
                transportId = carId,
                status = status as Policy.Status,
                series = series as String,
                number = number as String,
                beginDate = beginDate,
                endDate = endDate,
                companyName = companyName as String,
                companyLogoUrl = companyLogoUrl as String,
                images = images as List<Policy.Image>,
            )
        }

        // Example: a body lacking begDate and endDate leaves bits 5 and 6 set, giving mask
        // 0xFFFFFC61, so this path runs and those two parameters take their declared defaults. The
        // listed types must follow Policy's constructor parameters in order, then the int mask and
        // the marker; the trailing null fills the marker slot.
        return@run (constructorCache
            ?: (
                Policy::class.java.getDeclaredConstructor(
                    Long::class.java,
                    Long::class.java,
                    Policy.Status::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
                ))
                .newInstance(
                    id ?: throw missingProperty(
                        Policy::id.name,
                        "id",
                        this,
                    ),
                    carId,
                    status,
                    series,
                    number,
                    beginDate,
                    endDate,
                    companyName,
                    companyLogoUrl,
                    images,
                    mask,
                    null,
                )
    }

    override fun toJson(writer: JsonWriter, value: Policy?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.run {
            beginObject()
            name("id")
            longAdapter.toJson(this, value.id)
            name("carId")
            longAdapter.toJson(this, value.transportId)
            name("status")
            statusAdapter.toJson(this, value.status)
            name("series")
            stringAdapter.toJson(this, value.series)
            name("number")
            stringAdapter.toJson(this, value.number)
            name("begDate")
            // beginDate and endDate may be null here, which the nullable adapter accepts.
            beginDateAdapter.toJson(this, value.beginDate)
            name("endDate")
            beginDateAdapter.toJson(this, value.endDate)
            name("companyName")
            stringAdapter.toJson(this, value.companyName)
            name("companyLogoUrl")
            stringAdapter.toJson(this, value.companyLogoUrl)
            name("imageUrl")
            imagesAdapter.toJson(this, value.images)
            endObject()
        }
    }
}
