/*
 * Converts a Tax object to and from a JSON object with Moshi, using one delegate adapter per field
 * type and qualifier, each resolved from the Moshi instance when this adapter is built. Reading
 * matches each key against a fixed option list and decodes its value with the matching delegate.
 * It also clears that key's bit in a mask that starts with every bit set. When every constructor
 * field was seen, Tax's primary constructor is called. Otherwise a reflected constructor that
 * takes the mask and a marker is looked up once, cached, and used, so Tax can fill the missing
 * fields. The optional docName key sets label after construction.
 */
package ru.syredex.android.common.entities

import ru.syredex.android.common.serializers.StringToLong
import ru.syredex.android.common.serializers.NullToLong
import ru.syredex.android.common.serializers.NullToEmptyString
import ru.syredex.android.common.serializers.AnyString
import ru.syredex.android.common.serializers.AnyBoolean
import java.lang.reflect.Constructor
import ru.syredex.android.taxes.entities.TaxDetail
import ru.syredex.android.taxes.entities.TaxPayInfo
import ru.syredex.android.taxes.entities.TaxPaymentDescription
import ru.syredex.android.taxes.entities.TaxPaymentFlow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate is resolved from moshi here, so a field type or qualifier with no registered
 * adapter makes construction throw instead of failing later during parsing.
 */
public class TaxJsonAdapter(moshi: Moshi) : JsonAdapter<Tax>() {
    /**
     * A name's position in this list is the index selectName returns, so fromJson's branches and
     * mask bits follow this order. "taxYear" (11) fills year, and "docName" (23) fills label,
     * which is not a constructor argument and has no mask bit.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "position",
            "parentId", "status", "ordinanceNumber", "type", "typeText", "fullName", "foundByType",
            "document", "amount", "taxYear", "isPenalties", "fileUrl", "executionCompletionDate",
            "progress", "details", "isPartialPaymentAvailable", "minPartialPaymentAmount",
            "paymentFlow", "paymentDescription", "isPaidByService", "group", "docName")

    /**
     * Only id goes through the StringToLong adapter. The other Long fields use unqualified or
     * differently qualified adapters.
     */
    val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            setOf(StringToLong()),
            "id")

    /**
     * Shared by position and amount for both reading and writing, so a change here affects both
     * fields.
     */
    val positionAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "position")

    /**
     * Uses the boxed Long type, so a JSON null can reach parentId, the one Long field that may be
     * null.
     */
    val parentIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "parentId")

    val statusAdapter: JsonAdapter<Tax.Status> = moshi.adapter<Tax.Status>(Tax.Status::class.java,
            emptySet(), "status")

    /**
     * This unqualified String delegate serves ordinanceNumber, typeText, fullName, fileUrl and
     * docName alike.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "ordinanceNumber")

    val typeAdapter: JsonAdapter<Tax.Type> = moshi.adapter<Tax.Type>(Tax.Type::class.java,
            emptySet(), "type")

    val foundByTypeAdapter: JsonAdapter<Tax.FoundByType> = moshi.adapter<Tax.FoundByType>(Tax.FoundByType::class.java, emptySet(), "foundByType")

    val documentAdapter: JsonAdapter<Tax.Document> = moshi.adapter<Tax.Document>(Tax.Document::class.java, emptySet(), "document")

    /**
     * Moshi uses the label "year" in its lookup error messages, while the JSON key is "taxYear".
     * The nullable result lets year be null.
     */
    val yearAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(AnyString()), "year")

    /**
     * Read and written for both isPenalties and isPartialPaymentAvailable, while isPaidByService
     * uses the unqualified Boolean delegate below.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, setOf(AnyBoolean()), "isPenalties")

    val executionCompletionDateAdapter: JsonAdapter<String>
            = moshi.adapter<String>(String::class.java,
            setOf(NullToEmptyString()), "executionCompletionDate")

    val progressAdapter: JsonAdapter<List<TaxPayInfo>>
            = moshi.adapter<List<TaxPayInfo>>(Types.newParameterizedType(List::class.java, TaxPayInfo::class.java),
            emptySet(), "progress")

    val detailsAdapter: JsonAdapter<List<TaxDetail>> =
            moshi.adapter<List<TaxDetail>>(Types.newParameterizedType(List::class.java, TaxDetail::class.java),
                    emptySet(), "details")

    /**
     * Even with the NullToLong qualifier, fromJson rejects a null result from this delegate.
     */
    val minPartialPaymentAmountAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            setOf(NullToLong()), "minPartialPaymentAmount")

    val paymentFlowAdapter: JsonAdapter<TaxPaymentFlow> = moshi.adapter<TaxPaymentFlow>(TaxPaymentFlow::class.java, emptySet(), "paymentFlow")

    val paymentDescriptionAdapter: JsonAdapter<TaxPaymentDescription> = moshi.adapter<TaxPaymentDescription>(TaxPaymentDescription::class.java, emptySet(), "paymentDescription")

    val isPaidByServiceAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPaidByService")

    val groupAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "group")

    /**
     * Caches the reflected defaults constructor. Volatile makes a lookup by one thread visible to
     * others, and a race only means two threads look up and store the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<Tax>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Tax)"

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): Tax? {
        // Locals whose constructor parameter is a primitive start at 0L or false, because the
        // reflective call unboxes them and would fail on null. When a key is absent, its mask bit
        // stays set, so Tax's default, where one is declared, replaces the placeholder.
        var position: Long? = 0L
        var parentId: Long? = null
        var status: Tax.Status? = null
        var ordinanceNumber: String? = null
        var type: Tax.Type? = null
        var typeText: String? = null
        var fullName: String? = null
        var foundByType: Tax.FoundByType? = null
        var document: Tax.Document? = null
        var amount: Long? = 0L
        var id: Long? = 0L
        var year: String? = null
        var penalties: Boolean? = false
        var fileUrl: String? = null
        var executionCompletionDate: String? = null
        var progress: List<TaxPayInfo>? = null
        var details: List<TaxDetail>? = null
        var isPartialPaymentAvailable: Boolean? = false
        var minPartialPaymentAmount: Long? = 0L
        var paymentFlow: TaxPaymentFlow? = null
        var paymentDescription: TaxPaymentDescription? = null
        var paidByService: Boolean? = false
        var group: String? = null
        // docName stays apart from the constructor arguments and never touches mask0.
        var docName: String? = null
        reader.beginObject()
        // Bit n stands for constructor argument n (0 to 22). It starts set, meaning absent, and is
        // cleared once the key is read, even when an accepted null was read. Example: a body with
        // only id and status leaves 0xFFFFFFF6 (-1 with bits 0 and 3 cleared), not 0xFF800000, so
        // the defaults path runs.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values so later keys still parse.
                    // A repeated known key just overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every non-null field throws a JsonDataException naming the field and the
                    // JSON path when its delegate yields null, so an explicit null never falls
                    // back to a default.
                    id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    position = positionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("position", "position",
                                    reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // parentId accepts null and still clears its bit, so a JSON null replaces any
                    // default with null.
                    parentId = parentIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    status = statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    ordinanceNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ordinanceNumber", "ordinanceNumber",
                                    reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    typeText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("typeText", "typeText", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    fullName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fullName", "fullName", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    foundByType = foundByTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("foundByType", "foundByType", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    document = documentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("document", "document", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    // amount is decoded by the position delegate, not a delegate of its own.
                    amount = positionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // The "taxYear" key lands here, and year may be left null.
                    year = yearAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    penalties = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPenalties", "isPenalties",
                                    reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    fileUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fileUrl", "fileUrl", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    // The NullToEmptyString delegate must hand back a non-null string, or the read
                    // fails.
                    executionCompletionDate = executionCompletionDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("executionCompletionDate",
                                    "executionCompletionDate", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    progress = progressAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("progress", "progress", reader)
                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    details = detailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("details", "details", reader)
                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    // Uses the same AnyBoolean delegate as isPenalties.
                    isPartialPaymentAvailable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPartialPaymentAvailable",
                                    "isPartialPaymentAvailable", reader)
                    // $mask = $mask and (1 shl 17).inv()
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    minPartialPaymentAmount = minPartialPaymentAmountAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minPartialPaymentAmount",
                                    "minPartialPaymentAmount", reader)
                    // $mask = $mask and (1 shl 18).inv()
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    // paymentFlow, paymentDescription and group take null without a check and
                    // clear their bits, like parentId.
                    paymentFlow = paymentFlowAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 19).inv()
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    paymentDescription = paymentDescriptionAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 20).inv()
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    paidByService = isPaidByServiceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPaidByService",
                                    "isPaidByService", reader)
                    // $mask = $mask and (1 shl 21).inv()
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    group = groupAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 22).inv()
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                // A docName that is present but null throws here. An absent one leaves docName
                // null, so the constructed label is kept.
                23 -> docName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docName", "docName", reader)
            }
        }
        // Construction waits until the whole object is consumed, so the order of keys in the JSON
        // does not matter.
        reader.endObject()
        // 0xFF800000 sets only bits 23 to 31. No key clears those bits, so equality means keys 0
        // to 22 were all read and each non-null local holds a value, which means the !! operators
        // below cannot fail.
        val result: Tax = if (mask0 == 0xFF800000.toInt()) {
            // Every parameter with a default was read, so the primary constructor is called directly
            Tax(id!!, position!!, parentId, status!!, ordinanceNumber!!, type!!, typeText!!,
                    fullName!!, foundByType!!, document!!, amount!!, year, penalties!!, fileUrl!!,
                    executionCompletionDate!!, progress!!, details!!, isPartialPaymentAvailable!!,
                    minPartialPaymentAmount!!, paymentFlow, paymentDescription, paidByService!!,
                    group)
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same reference.
            var localConstructor: Constructor<Tax>? = this.constructorRef
            if (localConstructor == null) {
                // Looks up Kotlin's synthetic defaults constructor, which takes the 23 field
                // types, then the Int mask, then the marker class. These must match Tax's
                // parameter order exactly, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = Tax::class.java.getDeclaredConstructor(Long::class.java,
                        Long::class.java, Long::class.javaObjectType, Tax.Status::class.java,
                        String::class.java, Tax.Type::class.java, String::class.java,
                        String::class.java, Tax.FoundByType::class.java, Tax.Document::class.java,
                        Long::class.java, String::class.java, Boolean::class.java, String::class.java,
                        String::class.java, List::class.java, List::class.java, Boolean::class.java,
                        Long::class.java, TaxPaymentFlow::class.java, TaxPaymentDescription::class.java,
                        Boolean::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passing mask0 tells the constructor which arguments are missing, and null fills the
            // marker slot.
            localConstructor.newInstance(id, position, parentId, status, ordinanceNumber, type,
                    typeText, fullName, foundByType, document, amount, year, penalties, fileUrl,
                    executionCompletionDate, progress, details, isPartialPaymentAvailable,
                    minPartialPaymentAmount, paymentFlow, paymentDescription, paidByService, group,
                    mask0, null)
        }
        // Set after construction because neither constructor call receives docName. Without
        // docName, the current label is written back unchanged.
        result.label = docName?:result.label
        return result
    }

    public override fun toJson(writer: JsonWriter, value: Tax?) {
        // Rejects a null Tax instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in option order with the same delegates used for reading, so qualifiers
        // such as StringToLong and AnyBoolean shape the output too.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("parentId")
        parentIdAdapter.toJson(writer, value.parentId)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("ordinanceNumber")
        stringAdapter.toJson(writer, value.ordinanceNumber)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("typeText")
        stringAdapter.toJson(writer, value.typeText)
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("foundByType")
        foundByTypeAdapter.toJson(writer, value.foundByType)
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.name("amount")
        positionAdapter.toJson(writer, value.amount)
        // year goes out under "taxYear", matching option index 11 on the read side.
        writer.name("taxYear")
        yearAdapter.toJson(writer, value.year)
        writer.name("isPenalties")
        booleanAdapter.toJson(writer, value.isPenalties)
        writer.name("fileUrl")
        stringAdapter.toJson(writer, value.fileUrl)
        writer.name("executionCompletionDate")
        executionCompletionDateAdapter.toJson(writer,
                value.executionCompletionDate)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.name("isPartialPaymentAvailable")
        booleanAdapter.toJson(writer, value.isPartialPaymentAvailable)
        writer.name("minPartialPaymentAmount")
        minPartialPaymentAmountAdapter.toJson(writer,
                value.minPartialPaymentAmount)
        writer.name("paymentFlow")
        paymentFlowAdapter.toJson(writer, value.paymentFlow)
        writer.name("paymentDescription")
        paymentDescriptionAdapter.toJson(writer, value.paymentDescription)
        writer.name("isPaidByService")
        isPaidByServiceAdapter.toJson(writer, value.isPaidByService)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        // label goes out under "docName", which fromJson copies back into label after
        // construction.
        writer.name("docName")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
