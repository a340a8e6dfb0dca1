package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syredex.android.common.serializers.AnyBoolean
import ru.syredex.android.common.serializers.AnyString
import ru.syredex.android.common.serializers.NullToEmptyString
import ru.syredex.android.common.serializers.NullToLong
import ru.syredex.android.common.serializers.StringToLong
import ru.syredex.android.taxes.entities.TaxDetail
import ru.syredex.android.taxes.entities.TaxPayInfo
import ru.syredex.android.taxes.entities.TaxPaymentDescription
import ru.syredex.android.taxes.entities.TaxPaymentFlow
import unnamed.TaxDocumentEntity
import unnamed.TaxEntity
import com.squareup.moshi.Json
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter has a default, so the generated adapter fills any key missing from
 * the JSON with it; for example, an object without "status" yields NOT_PAID and one without
 * "document" yields an INN Document.
 */
@JsonClass(generateAdapter = true)
data class Tax(

    @StringToLong
    @Json(name = "id")
    val id: Long = 0,

    @Json(name = "position")
    val position: Long = 0,

    @Json(name = "parentId")
    val parentId: Long? = null,

    @Json(name = "status")
    val status: Status = Status.NOT_PAID,

    @Json(name = "ordinanceNumber")
    val ordinanceNumber: String = "",

    @Json(name = "type")
    val type: Type = Type.UNDEFINED,

    @Json(name = "typeText")
    val typeText: String = "",

    @Json(name = "fullName")
    val fullName: String = "",

    @Json(name = "foundByType")
    val foundByType: FoundByType = FoundByType.BY_INN,

    @Json(name = "document")
    val document: Document = Document(Document.Type.INN, ""),

    @Json(name = "amount")
    val amount: Long = 0,

    @AnyString
    @Json(name = "taxYear")
    val year: String? = null,

    @AnyBoolean
    @Json(name = "isPenalties")
    val isPenalties: Boolean = false,

    @Json(name = "fileUrl")
    val fileUrl: String = "",

    @NullToEmptyString
    @Json(name = "executionCompletionDate")
    val executionCompletionDate: String = "",

    @Json(name = "progress")
    val progress: List<TaxPayInfo> = listOf(),

    @Json(name = "details")
    val details: List<TaxDetail> = listOf(),

    @AnyBoolean
    @Json(name = "isPartialPaymentAvailable")
    val isPartialPaymentAvailable: Boolean = false,

    @NullToLong
    @Json(name = "minPartialPaymentAmount")
    val minPartialPaymentAmount: Long = 0,

    @Json(name = "paymentFlow")
    val paymentFlow: TaxPaymentFlow? = null,

    @Json(name = "paymentDescription")
    val paymentDescription: TaxPaymentDescription? = null,

    @Json(name = "isPaidByService")
    val isPaidByService: Boolean = false,

    @Json(name = "group")
    val group: String? = null,

    ) : Parcelable {

    // Declared in the body, so it is outside equals, hashCode, copy and toString, and
    // writeToParcel does not store it; a Tax read back from a parcel or produced by copy starts
    // with an empty label.
    var label: String = ""

    // JSON carries the lowercase value, while a parcel carries the constant name; for example,
    // PAID_PARTIALLY is "paid_partially" in JSON but "PAID_PARTIALLY" in a parcel.
    enum class Status(
        val value: String
    ) : Parcelable {

        NOT_PAID("notpaid"),
        IN_PROGRESS("inprogress"),
        PAID_PARTIALLY("paid_partially"),
        PAID("paid"),
        CLOSED("closed");

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the constant name, and CREATOR reads it back with valueOf, so both ends need
         * the same constant names; valueOf throws IllegalArgumentException on a name it does not
         * know.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Moshi uses these converters only once an instance is added to its builder.
         */
        class Adapter {

            @ToJson
            fun toJson(status: Status): String = status.value

            @FromJson
            fun fromJson(reader: JsonReader): Status {
                return when (reader.peek()) {
                    // Unknown strings also map to NOT_PAID through findByValue, and the match is
                    // exact, so "PAID" in capitals gives NOT_PAID, not PAID.
                    JsonReader.Token.STRING -> findByValue(reader.nextString())
                    else -> {
                        // A null, number or object is consumed here so the reader stays positioned
                        // at the next field; without skipValue the next read would hit this token.
                        reader.skipValue()
                        NOT_PAID
                    }
                }
            }

        }

        companion object {

            fun findByValue(value: String): Status {
                // Scans the five constants in order, and no match returns NOT_PAID instead of
                // throwing.
                return values().find { it.value == value } ?: NOT_PAID
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {

                override fun createFromParcel(parcel: Parcel): Status {
                    // The !! relies on writeToParcel having written a non-null name; a null here
                    // throws NullPointerException.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Status?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    // value is the numeric code on the wire; 4, 5 and any other unlisted code resolve to
    // UNDEFINED.
    enum class Type(
        val value: Int
    ) : Parcelable {

        UNDEFINED(0),
        TRANSPORT(1),
        PROPERTY(2),
        LAND(3),
        IP_FSSP(6),
        ENP(7);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class Adapter {

            @ToJson
            fun toJson(type: Type): Int = type.value

            @FromJson
            fun fromJson(reader: JsonReader): Type {
                return when (reader.peek()) {
                    JsonReader.Token.NUMBER -> findByValue(reader.nextInt())
                    // A numeric string is also accepted: "6" becomes IP_FSSP, while "x6" fails
                    // toIntOrNull and becomes UNDEFINED.
                    JsonReader.Token.STRING -> reader.nextString().toIntOrNull()?.let { findByValue(it) } ?: UNDEFINED
                    else -> {
                        // Null and other tokens are skipped so parsing can continue, and the field
                        // reads UNDEFINED.
                        reader.skipValue()
                        UNDEFINED
                    }
                }
            }

        }

        companion object {

            fun findByValue(value: Int): Type {
                return values().find { it.value == value } ?: UNDEFINED
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {

                override fun createFromParcel(parcel: Parcel): Type {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    // Uses the same scheme as Type, with BY_INN as the fallback: 1 or "1" gives BY_UIN, while 0,
    // 2, "abc" or null all give BY_INN.
    enum class FoundByType(
        val value: Int
    ) : Parcelable {

        BY_INN(0),
        BY_UIN(1);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class Adapter {

            @ToJson
            fun toJson(foundByType: FoundByType): Int = foundByType.value

            @FromJson
            fun fromJson(reader: JsonReader): FoundByType {
                return when (reader.peek()) {
                    JsonReader.Token.NUMBER -> findByValue(reader.nextInt())
                    JsonReader.Token.STRING -> reader.nextString().toIntOrNull()?.let { findByValue(it) } ?: BY_INN
                    else -> {
                        reader.skipValue()
                        BY_INN
                    }
                }
            }

        }

        companion object {

            fun findByValue(value: Int): FoundByType {
                return values().find { it.value == value } ?: BY_INN
            }

            @JvmField
            val CREATOR: Parcelable.Creator<FoundByType> = object : Parcelable.Creator<FoundByType> {

                override fun createFromParcel(parcel: Parcel): FoundByType {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<FoundByType?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    // Both properties lack defaults, so they are required inside a "document" object; Tax supplies
    // its own default Document only when the whole key is absent.
    @JsonClass(generateAdapter = true)
    data class Document(

        @Json(name = "type")
        val type: Type,

        @Json(name = "number")
        val number: String

    ) : Parcelable {

        /**
         * Unlike the outer enums, this one sits inside Document and is keyed by a string value.
         */
        enum class Type(
            val value: String
        ) : Parcelable {

            INN("inn"),
            PASSPORT("passport"),
            SNILS("snils");

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            class Adapter {

                @ToJson
                fun toJson(type: Type): String = type.value

                /**
                 * Unlike the outer adapters, an unknown string or any non-string token yields null
                 * rather than a fallback constant.
                 */
                @FromJson
                fun fromJson(reader: JsonReader): Type? {
                    return when (reader.peek()) {
                        JsonReader.Token.STRING -> reader.nextString().let { value -> values().find { it.value == value } }
                        else -> {
                            reader.skipValue()
                            null
                        }
                    }
                }

            }

            companion object {

                fun findByValue(value: String): Type {
                    // Uses first, so an unknown value throws NoSuchElementException instead of
                    // defaulting; the JSON adapter above does its own lookup and does not call
                    // this.
                    return values().first { it.value == value }
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {

                    override fun createFromParcel(parcel: Parcel): Type {
                        return valueOf(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Type?> {
                        return arrayOfNulls(size)
                    }

                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the type name first and the number second, the order CREATOR reads them in.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            type.writeToParcel(dest, flags)
            dest.writeString(number)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Document> = object : Parcelable.Creator<Document> {

                override fun createFromParcel(parcel: Parcel): Document {
                    // Delegates the first read to Type.CREATOR so the nested enum consumes exactly
                    // the string it wrote.
                    return Document(
                        type = Type.CREATOR.createFromParcel(parcel),
                        number = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Document?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    // Copies every constructor field one to one; only document changes shape, becoming a
    // TaxDocumentEntity with the same type and number, and label is not carried over.
    fun toDomain(): TaxEntity {
        return TaxEntity(
            id = id,
            position = position,
            parentId = parentId,
            status = status,
            ordinanceNumber = ordinanceNumber,
            type = type,
            typeText = typeText,
            fullName = fullName,
            foundByType = foundByType,
            documentEntity = TaxDocumentEntity(type = document.type, number = document.number),
            amount = amount,
            year = year,
            isPenalties = isPenalties,
            fileUrl = fileUrl,
            executionCompletionDate = executionCompletionDate,
            progress = progress,
            details = details,
            isPartialPaymentAvailable = isPartialPaymentAvailable,
            minPartialPaymentAmount = minPartialPaymentAmount,
            paymentFlow = paymentFlow,
            paymentDescription = paymentDescription,
            isPaidByService = isPaidByService,
            group = group
        )
    }

    // 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here has a matching read in the same position in CREATOR.createFromParcel, so
    // adding, removing or reordering a field needs the same edit on both sides, or every later
    // field is read from the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(position)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        }
        // Enums and Document write themselves inline rather than through writeParcelable, so no
        // class name enters the parcel and the reader must call the matching creator at this exact
        // point.
        status.writeToParcel(parcel, flags)
        parcel.writeString(ordinanceNumber)
        type.writeToParcel(parcel, flags)
        parcel.writeString(typeText)
        parcel.writeString(fullName)
        foundByType.writeToParcel(parcel, flags)
        document.writeToParcel(parcel, flags)
        parcel.writeLong(amount)
        // year and group may be null but need no presence flag, since writeString stores null
        // itself and readString returns it.
        parcel.writeString(year)
        // Booleans travel as 1 or 0 and are read back as true for any non-zero value.
        parcel.writeInt(if (isPenalties) 1 else 0)
        parcel.writeString(fileUrl)
        parcel.writeString(executionCompletionDate)
        // Each list is a count followed by that many items; for example, two TaxPayInfo entries
        // write 2 and then both entries, and an empty list writes only 0.
        parcel.writeInt(progress.size)
        for (item in progress) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(details.size)
        for (item in details) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPartialPaymentAvailable) 1 else 0)
        parcel.writeLong(minPartialPaymentAmount)
        // Uses the same presence flag as parentId, and the object's own fields follow only after a
        // 1.
        if (paymentFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentFlow.writeToParcel(parcel, flags)
        }
        if (paymentDescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDescription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPaidByService) 1 else 0)
        parcel.writeString(group)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = object : Parcelable.Creator<Tax> {

            override fun createFromParcel(parcel: Parcel): Tax {
                // Named arguments are evaluated in the order written here, which keeps the reads
                // in step with writeToParcel; MutableList(n) runs its lambda n times and reads one
                // item per call.
                return Tax(
                    id = parcel.readLong(),
                    position = parcel.readLong(),
                    parentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    status = Status.CREATOR.createFromParcel(parcel),
                    ordinanceNumber = parcel.readString()!!,
                    type = Type.CREATOR.createFromParcel(parcel),
                    typeText = parcel.readString()!!,
                    fullName = parcel.readString()!!,
                    foundByType = FoundByType.CREATOR.createFromParcel(parcel),
                    document = Document.CREATOR.createFromParcel(parcel),
                    amount = parcel.readLong(),
                    year = parcel.readString(),
                    isPenalties = parcel.readInt() != 0,
                    fileUrl = parcel.readString()!!,
                    executionCompletionDate = parcel.readString()!!,
                    progress = MutableList(parcel.readInt()) { parcelableCreator<TaxPayInfo>().createFromParcel(parcel) },
                    details = MutableList(parcel.readInt()) { parcelableCreator<TaxDetail>().createFromParcel(parcel) },
                    isPartialPaymentAvailable = parcel.readInt() != 0,
                    minPartialPaymentAmount = parcel.readLong(),
                    paymentFlow = if (parcel.readInt() == 0) null else TaxPaymentFlow.CREATOR.createFromParcel(parcel),
                    paymentDescription = if (parcel.readInt() == 0) null else TaxPaymentDescription.CREATOR.createFromParcel(parcel),
                    isPaidByService = parcel.readInt() != 0,
                    group = parcel.readString(),
                )
            }

            // Returns an array whose slots are all null, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<Tax?> {
                return arrayOfNulls(size)
            }

        }
    }
}
