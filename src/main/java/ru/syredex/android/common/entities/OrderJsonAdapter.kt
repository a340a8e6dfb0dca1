/*
 * Converts Order objects to and from JSON for Moshi, handing each field to a sub-adapter that is
 * resolved once when the adapter is built. Reading walks the object key by key and matches names
 * through a fixed options table. It gathers values in locals, then builds an Order in one of two
 * ways: through its primary constructor, or, when defaulted fields were absent, through the
 * reflective default-arguments constructor cached in orderConstructor. fine and closedByUser are
 * not constructor arguments; they are assigned on the built object afterwards. Writing emits every
 * key in the same order, through the same sub-adapters.
 */
package ru.syredex.android.common.entities

import ru.syredex.android.common.serializers.DateTime
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only inside init to resolve sub-adapters; it is a plain constructor
 * parameter, so the adapter keeps no reference to it.
 */
class OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {

    /**
     * The index selectName returns for a key is that key's position in this table, and the branch
     * numbers in fromJson depend on it. Keys can therefore only be reordered or inserted together
     * with those branches and the mask bits.
     */
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val dateAdapter: JsonAdapter<Long>
    private val progressAdapter: JsonAdapter<List<PayStatus>>
    private val personAdapter: JsonAdapter<Person>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val dateNullAdapter: JsonAdapter<Long?>
    private val nullableLongAdapter: JsonAdapter<Long?>
    private val fineAdapter: JsonAdapter<Fine?>

    @Volatile
    private var orderConstructor: Constructor<Order>? = null

    init {
        // Several JSON names differ from the Order properties they fill, e.g. stsNumber feeds sts,
        // driverLicense feeds dl, deletedByUserDateTime feeds deletedDate and paidAnotherWhere
        // feeds isPaidAnotherWhere.
        options = JsonReader.Options.of(
                "id",
                "amount",
                "amountToPay",
                "accrualOriginalAmount",
                "number",
                "stsNumber",
                "driverLicense",
                "innNumber",
                "date",
                "uin",
                "description",
                "departmentName",
                "departmentPhone",
                "status",
                "imgUrl",
                "fileUrl",
                "entityName",
                "progress",
                "person",
                "deletedByUser",
                "deletedByUserDateTime",
                "stsId",
                "driverLicenseId",
                "innId",
                "createdTime",
                "paidAnotherWhere",
                "fine",
            "closedByUser",
        )
        // Shared by id, amount, amountToPay and accrualOriginalAmount for both reading and
        // writing.
        longAdapter = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id"
        )
        // Used for the required strings number, uin, description, departmentName, departmentPhone,
        // status and entityName; a JSON null read through it ends in Util.unexpectedNull.
        stringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "number"
        )
        // Same String type and no qualifier, but used for the optional stsNumber, driverLicense,
        // innNumber, imgUrl and fileUrl, whose null results are kept as they are.
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "sts"
        )
        // Long adapter with the DateTime qualifier, so date is read and written
        // by whichever adapter Moshi resolves for that qualifier, not as a plain number.
        dateAdapter = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            (setOf<Annotation>(DateTime())),
            "date"
        )
        // Built from a parameterized List<PayStatus> type, so each element is decoded by whatever
        // adapter Moshi resolves for PayStatus.
        progressAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PayStatus::class.java
            ),
            emptySet(),
            "progress"
        )
        personAdapter = moshi.adapter(
            Person::class.java,
            emptySet(),
            "person"
        )
        // Shared by deletedByUser, paidAnotherWhere and closedByUser.
        booleanAdapter = moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "deletedByUser"
        )
        // Boxed Long with the same DateTime qualifier as dateAdapter, so the optional
        // deletedByUserDateTime and createdTime keys can hold JSON null.
        dateNullAdapter = moshi.adapter(
            Long::class.javaObjectType,
            (setOf<Annotation>(DateTime())),
            "deletedDate"
        )
        // Boxed Long without a qualifier, for the optional stsId, driverLicenseId and innId keys.
        nullableLongAdapter = moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "stsId"
        )
        // Result may be null; it is applied to the Order after construction rather than passed to
        // a constructor.
        fineAdapter = moshi.adapter(
            Fine::class.java,
            emptySet(),
            "fine"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Order)"
    }

    /**
     * Expects the reader at the start of an object and consumes it completely. A required key that
     * appears with JSON null fails at once through Util.unexpectedNull. A required key that never
     * appears fails after the object ends through Util.missingProperty. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Order {
        var id: Long? = null
        var amount: Long? = null
        var amountToPay: Long? = null
        // Starts at 0L instead of null so the value is non-null on every path; if the key is
        // absent its mask bit stays set and Order applies its declared default for this parameter
        // instead.
        var accrualOriginalAmount: Long? = 0L
        var number: String? = null
        var stsNumber: String? = null
        var driverLicense: String? = null
        var innNumber: String? = null
        var date: Long? = null
        var uin: String? = null
        var description: String? = null
        var departmentName: String? = null
        var departmentPhone: String? = null
        var status: String? = null
        var imgUrl: String? = null
        var fileUrl: String? = null
        var entityName: String? = null
        var progress: List<PayStatus>? = null
        var person: Person? = null
        var deletedByUser: Boolean? = null
        var deletedDate: Long? = null
        var stsId: Long? = null
        var driverLicenseId: Long? = null
        var innId: Long? = null
        var createdTime: Long? = null
        // Same placeholder scheme as accrualOriginalAmount: false keeps the later non-null
        // assertion from failing, and the still-set bit 25 lets Order supply its default when
        // paidAnotherWhere is absent.
        var isPaidAnotherWhere: Boolean? = false
        var fine: Fine? = null
        // Records whether the fine key appeared at all, because fine itself stays null both for an
        // explicit JSON null and for a missing key.
        var fineSet = false
        var closedByUser: Boolean? = null
        // Each defaulted constructor parameter read from JSON clears its bit.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the options position of the next key, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amount",
                            "amount",
                            reader
                        )
                }
                2 -> {
                    amountToPay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "amountToPay",
                            "amountToPay",
                            reader
                        )
                }
                3 -> {
                    accrualOriginalAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accrualOriginalAmount",
                            "accrualOriginalAmount",
                            reader
                        )
                    // Clears bit 3 so the default-arguments constructor keeps the value read here
                    // instead of Order's default.
                    mask1 = mask1 and (8.inv())
                }
                4 -> {
                    number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "number",
                            "number",
                            reader
                        )
                }
                5 -> {
                    stsNumber = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    driverLicense = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    innNumber = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "date",
                            "date",
                            reader
                        )
                }
                9 -> {
                    uin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "uin",
                            "uin",
                            reader
                        )
                }
                10 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                }
                11 -> {
                    departmentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "departmentName",
                            "departmentName",
                            reader
                        )
                }
                12 -> {
                    departmentPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "departmentPhone",
                            "departmentPhone",
                            reader
                        )
                }
                13 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                }
                14 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    fileUrl = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    entityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "entityName",
                            "entityName",
                            reader
                        )
                }
                17 -> {
                    progress = progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "progress",
                            "progress",
                            reader
                        )
                }
                18 -> {
                    person = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "person",
                            "person",
                            reader
                        )
                }
                19 -> {
                    deletedByUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deletedByUser",
                            "deletedByUser",
                            reader
                        )
                }
                20 -> {
                    deletedDate = dateNullAdapter.fromJson(reader)
                }
                21 -> {
                    stsId = nullableLongAdapter.fromJson(reader)
                }
                22 -> {
                    driverLicenseId = nullableLongAdapter.fromJson(reader)
                }
                23 -> {
                    innId = nullableLongAdapter.fromJson(reader)
                }
                24 -> {
                    createdTime = dateNullAdapter.fromJson(reader)
                }
                25 -> {
                    isPaidAnotherWhere = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPaidAnotherWhere",
                            "paidAnotherWhere",
                            reader
                        )
                    // Clears bit 25, isPaidAnotherWhere's constructor position, so the value read
                    // here is kept.
                    mask1 = mask1 and (0x02000000.inv())
                }
                26 -> {
                    fine = fineAdapter.fromJson(reader)
                    // Raised even when the adapter returned null, so a JSON null still overwrites
                    // whatever fine the Order was constructed with.
                    fineSet = true
                }
                27 -> {
                    closedByUser = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "closedByUser",
                            "closedByUser",
                            reader
                        )
                }
                -1 -> {
                    // Consumes the unknown name and its whole value, however deeply nested, so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Copies the volatile field once so the check and the use below see the same value.
        val localOrderConstructor: Constructor<Order>? = orderConstructor
        val result: Order =
            if (mask1 == -33554441) {
                Order(
                        id = id ?: throw Util.missingProperty("id", "id", reader),
                        amount = amount ?: throw Util.missingProperty(
                            "amount",
                            "amount",
                            reader
                        ),
                        amountToPay = amountToPay ?: throw Util.missingProperty(
                            "amountToPay",
                            "amountToPay",
                            reader
                        ),
                        accrualOriginalAmount = accrualOriginalAmount!!,
                        number = number ?: throw Util.missingProperty(
                            "number",
                            "number",
                            reader
                        ),
                        date = date ?: throw Util.missingProperty("date", "date", reader),
                        uin = uin ?: throw Util.missingProperty("uin", "uin", reader),
                        description = description ?: throw Util.missingProperty(
                            "description",
                            "description",
                            reader
                        ),
                        departmentName = departmentName ?: throw Util.missingProperty(
                            "departmentName",
                            "departmentName",
                            reader
                        ),
                        departmentPhone = departmentPhone ?: throw Util.missingProperty(
                            "departmentPhone",
                            "departmentPhone",
                            reader
                        ),
                        status = status ?: throw Util.missingProperty("status", "status", reader),
                        entityName = entityName ?: throw Util.missingProperty(
                            "entityName",
                            "entityName",
                            reader
                        ),
                        progress = progress ?: throw Util.missingProperty(
                            "progress",
                            "progress",
                            reader
                        ),
                        person = person ?: throw Util.missingProperty("person", "person", reader),
                        deletedByUser = deletedByUser ?: throw Util.missingProperty(
                            "deletedByUser",
                            "deletedByUser",
                            reader
                        ),
                        sts = stsNumber,
                        dl = driverLicense,
                        inn = innNumber,
                        imgUrl = imgUrl,
                        fileUrl = fileUrl,
                        deletedDate = deletedDate,
                        stsId = stsId,
                        dlId = driverLicenseId,
                        innId = innId,
                        createdTime = createdTime,
                        isPaidAnotherWhere = isPaidAnotherWhere!!
                )
            } else {
                // Lists the types of Kotlin's synthetic default-arguments constructor: Order's 28
                // declared parameters in order, then the Int bit mask and the
                // DEFAULT_CONSTRUCTOR_MARKER type. Any change to Order's primary constructor must
                // be mirrored here, in the argument list below and in the mask bit positions.
                val localConstructor: Constructor<Order> = localOrderConstructor ?: Order::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Person::class.java,
                        Boolean::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Stores the found constructor so later fallback decodes reuse it.
                        orderConstructor = it
                    }
                // Required arguments are checked while the argument list is evaluated, so a
                // missing one throws before the constructor runs. false and null after
                // isPaidAnotherWhere fill parameters 26 and 27, whose bits are still set in mask1,
                // so Order supplies those values. The trailing null fills the marker slot.
                localConstructor.newInstance(
                        id ?: throw Util.missingProperty("id", "id", reader),
                        amount ?: throw Util.missingProperty("amount", "amount", reader),
                        amountToPay ?: throw Util.missingProperty(
                            "amountToPay",
                            "amountToPay",
                            reader
                        ),
                        accrualOriginalAmount,
                        number ?: throw Util.missingProperty("number", "number", reader),
                        stsNumber,
                        driverLicense,
                        innNumber,
                        date ?: throw Util.missingProperty("date", "date", reader),
                        uin ?: throw Util.missingProperty("uin", "uin", reader),
                        description ?: throw Util.missingProperty("description", "description", reader),
                        departmentName ?: throw Util.missingProperty(
                            "departmentName",
                            "departmentName",
                            reader
                        ),
                        departmentPhone ?: throw Util.missingProperty(
                            "departmentPhone",
                            "departmentPhone",
                            reader
                        ),
                        status ?: throw Util.missingProperty("status", "status", reader),
                        imgUrl,
                        fileUrl,
                        entityName ?: throw Util.missingProperty("entityName", "entityName", reader),
                        progress ?: throw Util.missingProperty("progress", "progress", reader),
                        person ?: throw Util.missingProperty("person", "person", reader),
                        deletedByUser ?: throw Util.missingProperty(
                            "deletedByUser",
                            "deletedByUser",
                            reader
                        ),
                        deletedDate,
                        stsId,
                        driverLicenseId,
                        innId,
                        createdTime,
                        isPaidAnotherWhere,
                        false,
                        null,
                        mask1,
                        null
                )
            }
        // Applied only when the key was present, so a missing fine leaves the value Order was
        // built with.
        if (fineSet) {
            result.fine = fine
        }
        // Non-null here only if closedByUser was read, since a JSON null for it throws above; when
        // the key is absent Order keeps its own value.
        if(closedByUser != null) {
            result.closedByUser = closedByUser
        }
        return result
    }

    /**
     * Writes all 28 keys under the same names used by the options table, so output read back by
     * fromJson fills the same fields; optional properties go through the nullable or boxed
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("amountToPay")
        longAdapter.toJson(writer, value.amountToPay)
        writer.name("accrualOriginalAmount")
        longAdapter.toJson(writer, value.accrualOriginalAmount)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("stsNumber")
        nullableStringAdapter.toJson(writer, value.sts)
        writer.name("driverLicense")
        nullableStringAdapter.toJson(writer, value.dl)
        writer.name("innNumber")
        nullableStringAdapter.toJson(writer, value.inn)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("uin")
        stringAdapter.toJson(writer, value.uin)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("departmentName")
        stringAdapter.toJson(writer, value.departmentName)
        writer.name("departmentPhone")
        stringAdapter.toJson(writer, value.departmentPhone)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.name("fileUrl")
        nullableStringAdapter.toJson(writer, value.fileUrl)
        writer.name("entityName")
        stringAdapter.toJson(writer, value.entityName)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("person")
        personAdapter.toJson(writer, value.person)
        writer.name("deletedByUser")
        booleanAdapter.toJson(writer, value.deletedByUser)
        writer.name("deletedByUserDateTime")
        // deletedDate goes out under deletedByUserDateTime, the key fromJson reads it from.
        dateNullAdapter.toJson(writer, value.deletedDate)
        writer.name("stsId")
        nullableLongAdapter.toJson(writer, value.stsId)
        writer.name("driverLicenseId")
        nullableLongAdapter.toJson(writer, value.dlId)
        writer.name("innId")
        nullableLongAdapter.toJson(writer, value.innId)
        writer.name("createdTime")
        dateNullAdapter.toJson(writer, value.createdTime)
        writer.name("paidAnotherWhere")
        booleanAdapter.toJson(writer, value.isPaidAnotherWhere)
        writer.name("fine")
        // fine is written even when null; when read back, that null is applied to the Order
        // through the fineSet path.
        fineAdapter.toJson(writer, value.fine)
        writer.name("closedByUser")
        booleanAdapter.toJson(writer, value.closedByUser)
        writer.endObject()
    }
}
