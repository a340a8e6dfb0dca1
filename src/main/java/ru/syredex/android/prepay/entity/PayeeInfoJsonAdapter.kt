/*
 * Reads and writes the JSON form of PayeeInfo, with fourteen keys that each map to the same-named
 * property. fromJson walks the object once, routes each recognised key by its index in the options
 * table to one of three adapters chosen by property type, and then builds PayeeInfo. toJson writes
 * the keys in table order. Only id is required; the other thirteen may be absent or null.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayeeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayeeInfo>() {

    /**
     * Indexes 0 to 13 here must match the when branches in fromJson, so adding a property means
     * extending this list, those branches and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "payee", "inn", "kpp", "account", "bank", "bik", "okato", "oktmo",
        "phone", "taxId", "fineId", "kbk"
    )

    /**
     * Adapter for the primitive long id; taxId and fineId use the boxed adapter below, which
     * accepts null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "taxId"
    )


    override fun fromJson(reader: JsonReader): PayeeInfo? {
        reader.beginObject()

        // id starts as null so that a missing key can be told apart from any real value, including
        // 0.
        var id: Long? = null
        var name: String? = null
        var payee: String? = null
        var inn: String? = null
        var kpp: String? = null
        var account: String? = null
        var bank: String? = null
        var bik: String? = null
        var okato: String? = null
        var oktmo: String? = null
        var phone: String? = null
        var taxId: Long? = null
        var fineId: Long? = null
        var kbk: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // A null result for id is reported as an unexpected-null error that names the
                // property and the JSON path.
                0 ->
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                1 ->
                    name = stringAdapter.fromJson(reader)
                2 ->
                    payee = stringAdapter.fromJson(reader)
                3 ->
                    inn = stringAdapter.fromJson(reader)
                4 ->
                    kpp = stringAdapter.fromJson(reader)
                5 ->
                    account = stringAdapter.fromJson(reader)
                6 ->
                    bank = stringAdapter.fromJson(reader)
                7 ->
                    bik = stringAdapter.fromJson(reader)
                8 ->
                    okato = stringAdapter.fromJson(reader)
                9 ->
                    oktmo = stringAdapter.fromJson(reader)
                10 ->
                    phone = stringAdapter.fromJson(reader)
                // taxId and fineId accept a JSON null and also stay null when their keys are
                // absent.
                11 ->
                    taxId = nullableLongAdapter.fromJson(reader)
                12 ->
                    fineId = nullableLongAdapter.fromJson(reader)
                13 ->
                    kbk = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its value, so extra server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If id never appeared, missingProperty throws before any object is built. For example,
        // {"name":"X"} fails, while {"id":5} yields a PayeeInfo with id 5 and every other property
        // null.
        return PayeeInfo(
            id = id ?: throw Util.missingProperty(
                "id", "id",
                reader
            ),
            name = name,
            payee = payee,
            inn = inn,
            kpp = kpp,
            account = account,
            bank = bank,
            bik = bik,
            okato = okato,
            oktmo = oktmo,
            phone = phone,
            taxId = taxId,
            fineId = fineId,
            kbk = kbk
        )
    }

    override fun toJson(writer: JsonWriter, value: PayeeInfo?) {
        // A null value is rejected here; callers that need null support wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, and null properties reach the writer as JSON nulls,
        // which it may omit depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("payee")
        stringAdapter.toJson(writer, value.payee)
        writer.name("inn")
        stringAdapter.toJson(writer, value.inn)
        writer.name("kpp")
        stringAdapter.toJson(writer, value.kpp)
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("bank")
        stringAdapter.toJson(writer, value.bank)
        writer.name("bik")
        stringAdapter.toJson(writer, value.bik)
        writer.name("okato")
        stringAdapter.toJson(writer, value.okato)
        writer.name("oktmo")
        stringAdapter.toJson(writer, value.oktmo)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("taxId")
        nullableLongAdapter.toJson(writer, value.taxId)
        writer.name("fineId")
        nullableLongAdapter.toJson(writer, value.fineId)
        writer.name("kbk")
        stringAdapter.toJson(writer, value.kbk)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PayeeInfo" + ")"
    }
}
