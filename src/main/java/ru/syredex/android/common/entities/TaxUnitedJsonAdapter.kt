/*
 * Converts TaxUnited to and from JSON with Moshi, covering its seven constructor fields and the
 * two mutable body properties docName and minPartialPaymentAmount. fromJson reads keys in any
 * order into locals and clears a bit in a mask for each defaultable constructor field it sees. It
 * then builds the object directly or through Kotlin's synthetic defaults constructor, and sets the
 * body properties last. toJson writes all nine keys in a fixed order, and each delegate adapter is
 * fetched once from Moshi at construction.
 */
package ru.syredex.android.common.entities

import java.lang.reflect.Constructor
import ru.syredex.android.taxes.entities.TaxDetailShort
import ru.syredex.android.taxes.entities.TaxPayInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class TaxUnitedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxUnited>() {

    /**
     * selectName returns the index of a matched key in this list, so the order here must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "description",
        "document",
        "amount",
        "amountUpcoming",
        "history",
        "details",
        "docName",
        "minPartialPaymentAmount"
    )

    /**
     * Shared by id and amount; it rejects JSON null, which fromJson turns into unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val documentAdapter: JsonAdapter<Tax.Document> = moshi.adapter(
        Tax.Document::class.java,
        emptySet(),
        "document"
    )

    /**
     * Shared by amountUpcoming and minPartialPaymentAmount, the two values that may be null.
     */
    private val longOrNullAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "amountUpcoming"
    )

    private val payInfoListAdapter: JsonAdapter<List<TaxPayInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TaxPayInfo::class.java),
        emptySet(),
        "history"
    )

    private val detailListAdapter: JsonAdapter<List<TaxDetailShort>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TaxDetailShort::class.java),
        emptySet(),
        "details"
    )


    /**
     * Caches the reflective defaults constructor after its first lookup; volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaxUnited>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaxUnited)"
    }

    /**
     * Unknown keys are skipped, and a JSON null for any non-nullable field throws.
     */
    override fun fromJson(reader: JsonReader): TaxUnited {
        var id: Long? = 0
        var description: String? = null
        var document: Tax.Document? = null
        var amount: Long? = 0
        var amountUpcoming: Long? = null
        var history: List<TaxPayInfo>? = null
        var details: List<TaxDetailShort>? = null

        var docName: String? = null
        var hasMinAmount = false
        var minAmount: Long? = null
        // A cleared bit marks a constructor parameter that was read from the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    // Bits 1, 2, 4, 8, 32 and 64 stand for constructor parameters 0 to 3, 5 and 6;
                    // clearing one means the JSON value replaces the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "description", "description", reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    document = documentAdapter.fromJson(reader)
                        ?: throw unexpectedNull("document", "document", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    amount = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amount", "amount", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // No mask bit is cleared here, because this parameter has no default and its
                    // value, null if absent, is always passed.
                    amountUpcoming = longOrNullAdapter.fromJson(reader)
                }
                5 -> {
                    history = payInfoListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("history", "history", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    details = detailListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("details", "details", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // docName and minAmount are not constructor parameters, so they touch no mask
                    // bit and are applied after construction.
                    docName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("docName", "docName", reader)
                }
                8 -> {
                    minAmount = longOrNullAdapter.fromJson(reader)
                    // The flag separates a key that is present with a null value from an absent
                    // key, so only a key that appears overrides the property.
                    hasMinAmount = true
                }
                -1 -> {
                    // -1 means the key is not in options; both the name and its value must be
                    // consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffff_ff90 is the mask with bits 1, 2, 4, 8, 32 and 64 cleared, which happens only when
        // all six defaultable fields were read, so no default is needed. For example, JSON holding
        // just id and amount leaves mask 0xffff_fff6, which takes the reflective path.
        return if (mask == 0xffff_ff90.toInt()) {
            TaxUnited(
                id = id!!,
                description = description!!,
                document = document!!,
                amount = amount!!,
                amountUpcoming = amountUpcoming,
                history = history!!,
                details = details!!
            )
        } else {
            // Looks up the synthetic constructor Kotlin makes for default arguments: the seven
            // fields, then the Int mask, then a DefaultConstructorMarker.
            val constructor = this.constructorRef ?: TaxUnited::class.java.getDeclaredConstructor(
                Long::class.java,
                String::class.java,
                Tax.Document::class.java,
                Long::class.java,
                Long::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each parameter whose mask bit is still set gets its declared default, so the
            // placeholder locals passed for absent fields are ignored.
            constructor.newInstance(
                id,
                description,
                document,
                amount,
                amountUpcoming,
                history,
                details,
                mask,
                null
            )
        }.apply {
            // An absent docName keeps the property's initial empty string.
            this.docName = docName ?: this.docName
            if (hasMinAmount) {
                minPartialPaymentAmount = minAmount
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TaxUnited?) {
        // Writing null directly is refused; a nullSafe wrapper must write it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("amountUpcoming")
        longOrNullAdapter.toJson(writer, value.amountUpcoming)
        writer.name("history")
        payInfoListAdapter.toJson(writer, value.history)
        writer.name("details")
        detailListAdapter.toJson(writer, value.details)
        // The two body properties are written after the constructor fields, under the same key
        // names that fromJson reads.
        writer.name("docName")
        stringAdapter.toJson(writer, value.docName)
        writer.name("minPartialPaymentAmount")
        longOrNullAdapter.toJson(writer, value.minPartialPaymentAmount)
        writer.endObject()
    }
}
