/*
 * Holds one fine record that is read from JSON through a generated Moshi adapter, rebuilt from a
 * Parcel through CREATOR, or converted into a FineEntity for the database layer. The helper
 * methods turn the raw status string, the amounts, the dates, the coordinates and the discount
 * deadline into the values that callers need. writeToParcel and the private Parcel constructor
 * share one field order and must be changed together. The four @Transient properties are never
 * read from JSON, but they are still parceled, compared in equals, hashed and printed. The vars
 * photos, isNewFine, creationDate and isOrderFine take part in equality, so reassigning them
 * changes hashCode.
 */
package ru.syredex.android.common.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.serializers.AnyBoolean
import ru.syredex.android.common.serializers.AnyDouble
import ru.syredex.android.common.serializers.DateTime
import unnamed.DateFormatter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Fine(
    @Json(name = "id") val id: Long,
    @Json(name = "fineStatus") val fineStatus: String,
    @Json(name = "fineAmount") val fineAmount: Long = 0,
    @Json(name = "amountToPay") val amountToPay: Long = 0,
    @Json(name = "accrualOriginalAmount") val accrualOriginalAmount: Long = 0,
    @Json(name = "ordinanceNumber") val ordinanceNumber: String,
    @Json(name = "offenceDateTime") @DateTime val offenceTime: Long?,
    @Json(name = "offenceLocation") val offenceLocation: String?,
    @Json(name = "offenceType") val offenceType: String?,
    @Json(name = "offenceDesc") val offenceDesc: String?,
    @Json(name = "offenceShortDescription") val offenceShortDescription: String?,
    @Json(name = "mapUrl") val mapUrl: String?,
    @Json(name = "gibddINN") val gibddInn: String?,
    @Json(name = "gibddOKTMO") val gibddOktmo: String?,
    @Json(name = "gibddName") val gibddName: String?,
    @Json(name = "gibddPhone") val gibddPhone: String?,
    @Json(name = "gibddPlace") val gibddPlace: String?,
    @Json(name = "is_overdue") val isOverdue: Boolean = false,
    @Json(name = "vehicleModel") val vehicleModel: String?,
    @Json(name = "vehiclePlate") val vehiclePlate: String?,
    @Json(name = "stsNumber") val stsNumber: String?,
    @Json(name = "driverLicense") val dlNumber: String?,
    @Json(name = "innNumber") val innNumber: String?,
    @Json(name = "statementDate") @DateTime val statementDate: Long?,
    @Json(name = "fileUrl") val fileUrl: String?,
    @Json(name = "photos") var photos: List<String>?,
    @Json(name = "closed_by_user") @AnyBoolean val isClosedByUser: Boolean = false,
    @Json(name = "paidAnotherWhere") val isPaidAnotherWhere: Boolean = false,
    @Json(name = "discountInfo") val discountInfo: DiscountInfo?,
    @Json(name = "progress") val progress: List<PayStatus> = emptyList(),
    @Json(name = "fineStatusRule") val fineStatusRule: String?,
    @Json(name = "photoRequestAllowed") @AnyBoolean val isPhotoRequestAllowed: Boolean,
    @Json(name = "orderId") val orderId: Long? = null,
    @Json(name = "timeToPaid") val daysLeftToPay: Int = 0,
    @Json(name = "deletedByUser") val deletedByUser: Boolean,
    @Json(name = "deletedByUserDateTime") @DateTime val deletedDate: Long?,
    @Json(name = "finePdfUrl") val finePdfUrl: String?,
    @Json(name = "disputeUrl") val disputeUrl: String?,
    @Json(name = "stsId") val stsId: Long?,
    @Json(name = "driverLicenseId") val dlId: Long?,
    @Json(name = "innId") val innId: Long?,
    @Json(name = "displayType") val displayType: DisplayType?,
    @Json(name = "createdTime") @DateTime val createdTime: Long?,
    @Json(name = "latitude") @AnyDouble val latitude: Double?,
    @Json(name = "longitude") @AnyDouble val longitude: Double?,
    @Transient var isNewFine: Boolean = false,
    @Transient var creationDate: Long? = null,
    @Transient var isOrderFine: Boolean = false,
    @Transient val ownerDisplayName: String = ""
) : Parcelable {

    // For "movedToOrder", "paid" and "closed" the full fineAmount is shown, and for every other
    // status the remaining amountToPay is shown. For example, status "paid" with fineAmount 500
    // and amountToPay 0 gives 500, while status "notpaid" with fineAmount 500 and amountToPay 250
    // gives 250.
    fun getPayableAmount(): Long {
        return when (fineStatus) {
            "movedToOrder", "paid", "closed" -> fineAmount
            else -> amountToPay
        }
    }

    // Returns a pair only when both values are present. A latitude with a null longitude yields
    // null rather than a half-filled pair.
    fun getCoordinates(): Pair<Double, Double>? {
        val lat = latitude ?: return null
        val lon = longitude ?: return null
        return lat to lon
    }

    // Scans progress from the end, so the last entry whose status flag is true wins. An empty
    // list, or one with no true flag, gives null.
    fun findActivePayStatus(): PayStatus? {
        return progress.findLast { it.status }
    }

    // Unlike getFormattedDate, a statementDate of 0 is returned as it is. When both times are null
    // the result is 0, so callers that sort by this value put such fines first.
    fun getEffectiveTime(): Long {
        return offenceTime ?: statementDate ?: 0
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Falls back from offenceTime to statementDate (a zero one counts as missing) and returns an
    // empty string when both are missing.
    fun getFormattedDate(): String {
        // offenceTime takes priority even when it is 0, because only null falls through to
        // statementDate.
        return offenceTime?.let {
            val date = Date(it)
            // The calendar uses the device's default time zone, so the midnight test below depends
            // on local time rather than UTC.
            val calendar = Calendar.getInstance().apply { time = date }
            // Hour and minute both zero are treated as a time that is not known, so only the date
            // is shown. For example, 00:00 gives "dd MMMM yyyy", while 00:30 also prints the time;
            // seconds are ignored.
            if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0) {
                DateFormatter.formatDate(it, "dd MMMM yyyy")
            } else {
                DateFormatter.formatDate(it, "dd MMMM yyyy, HH:mm")
            }
        } ?: statementDate?.takeIf { it != 0L }?.let {
            // The statement date never includes a time of day, whatever its hour and minute are.
            DateFormatter.createDateFormat("dd MMMM yyyy").format(it)
        } ?: ""
    }

    fun getOffenceShortDescriptionOrDefault(defaultValue: String): String {
        val desc = offenceShortDescription
        // Only null or "" falls back to the default, so a string of spaces is returned unchanged.
        if (desc.isNullOrEmpty()) return defaultValue
        return desc
    }

    fun isDiscountActive(): Boolean {
        // With no discountInfo, or no discountUntil inside it, the discount is treated as
        // inactive.
        val discountUntil = discountInfo?.discountUntil ?: return false
        // The comparison is strict, so at the exact parsed millisecond the discount already counts
        // as over.
        return System.currentTimeMillis() < DateFormatter.parseToMillis(discountUntil)
    }

    fun isUnpaid(): Boolean {
        // Statuses other than these two and the three in isClosed, such as "movedToOrder", return
        // false from both isUnpaid and isClosed.
        return fineStatus == "notpaid" || fineStatus == "additionalAccrual"
    }

    fun isClosed(): Boolean {
        // "expired" counts as closed here, but getPayableAmount still reports amountToPay for it,
        // because that method does not list "expired".
        return fineStatus == "paid" || fineStatus == "closed" || fineStatus == "expired"
    }

    fun isPaidRoad(): Boolean {
        // A null displayType returns false.
        return displayType == DisplayType.PAID_ROAD
    }

    fun isPartiallyPaid(): Boolean {
        // Any difference between the two amounts counts, in either direction. For example,
        // "notpaid" with fineAmount 1000 and amountToPay 600 gives true, while a "paid" fine with
        // the same amounts gives false.
        return isUnpaid() && fineAmount != amountToPay
    }

    // The arguments are positional, so they must follow the parameter order of FineEntity. A
    // reordering there between two parameters of the same type would still compile and store
    // values in the wrong columns. Two slots receive a literal null, and finePdfUrl and
    // ownerDisplayName are not among the arguments. The transient isNewFine, isOrderFine and
    // creationDate are passed through.
    fun toEntity(): FineEntity {
        return FineEntity(
            id, stsNumber, dlNumber, innNumber, fineStatus, fineAmount, amountToPay,
            accrualOriginalAmount, ordinanceNumber, offenceTime, offenceLocation, offenceType,
            offenceDesc, offenceShortDescription, null, isOverdue, mapUrl, vehicleModel,
            vehiclePlate, statementDate, gibddInn, gibddOktmo, gibddName, gibddPhone,
            gibddPlace, null, fileUrl, fineStatusRule, progress, isClosedByUser,
            isPaidAnotherWhere, photos, isPhotoRequestAllowed, discountInfo, orderId,
            daysLeftToPay, isNewFine, isOrderFine, creationDate, deletedByUser, deletedDate,
            disputeUrl, stsId, dlId, innId, displayType, createdTime, latitude, longitude
        )
    }

    // This constructor reads fields in exactly the order writeToParcel writes them. Each nullable
    // Long, Double or nested object is preceded by an int flag, where 0 means null and anything
    // else means a value follows. Booleans travel as ints. The three !! reads require fineStatus,
    // ordinanceNumber and ownerDisplayName to have been written as non-null, which their non-null
    // types guarantee on the writing side. One field read out of order shifts every later read and
    // corrupts the object or throws.
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<DiscountInfo>().createFromParcel(parcel),
        // element count followed by the elements, without per-element markers
        List(parcel.readInt()) { PayStatus.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else DisplayType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    // Prints every property, including the transient ones, in constructor order and in the
    // data-class "Name(prop=value, ...)" shape.
    override fun toString(): String {
        return "Fine(id=" +
                id +
                ", fineStatus=" +
                fineStatus +
                ", fineAmount=" +
                fineAmount +
                ", amountToPay=" +
                amountToPay +
                ", accrualOriginalAmount=" +
                accrualOriginalAmount +
                ", ordinanceNumber=" +
                ordinanceNumber +
                ", offenceTime=" +
                offenceTime +
                ", offenceLocation=" +
                offenceLocation +
                ", offenceType=" +
                offenceType +
                ", offenceDesc=" +
                offenceDesc +
                ", offenceShortDescription=" +
                offenceShortDescription +
                ", mapUrl=" +
                mapUrl +
                ", gibddInn=" +
                gibddInn +
                ", gibddOktmo=" +
                gibddOktmo +
                ", gibddName=" +
                gibddName +
                ", gibddPhone=" +
                gibddPhone +
                ", gibddPlace=" +
                gibddPlace +
                ", isOverdue=" +
                isOverdue +
                ", vehicleModel=" +
                vehicleModel +
                ", vehiclePlate=" +
                vehiclePlate +
                ", stsNumber=" +
                stsNumber +
                ", dlNumber=" +
                dlNumber +
                ", innNumber=" +
                innNumber +
                ", statementDate=" +
                statementDate +
                ", fileUrl=" +
                fileUrl +
                ", photos=" +
                photos +
                ", isClosedByUser=" +
                isClosedByUser +
                ", isPaidAnotherWhere=" +
                isPaidAnotherWhere +
                ", discountInfo=" +
                discountInfo +
                ", progress=" +
                progress +
                ", fineStatusRule=" +
                fineStatusRule +
                ", isPhotoRequestAllowed=" +
                isPhotoRequestAllowed +
                ", orderId=" +
                orderId +
                ", daysLeftToPay=" +
                daysLeftToPay +
                ", deletedByUser=" +
                deletedByUser +
                ", deletedDate=" +
                deletedDate +
                ", finePdfUrl=" +
                finePdfUrl +
                ", disputeUrl=" +
                disputeUrl +
                ", stsId=" +
                stsId +
                ", dlId=" +
                dlId +
                ", innId=" +
                innId +
                ", displayType=" +
                displayType +
                ", createdTime=" +
                createdTime +
                ", latitude=" +
                latitude +
                ", longitude=" +
                longitude +
                ", isNewFine=" +
                isNewFine +
                ", creationDate=" +
                creationDate +
                ", isOrderFine=" +
                isOrderFine +
                ", ownerDisplayName=" +
                ownerDisplayName +
                ")"
    }

    // The write order below is the wire format that the private constructor reads back, and both
    // are used only within one process lifecycle through CREATOR. Adding a property means adding
    // it at the same position in both places.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(fineStatus)
        dest.writeLong(fineAmount)
        dest.writeLong(amountToPay)
        dest.writeLong(accrualOriginalAmount)
        dest.writeString(ordinanceNumber)
        // A presence flag is written before the value, so the reader can tell null apart from 0.
        if (offenceTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(offenceTime)
        }
        dest.writeString(offenceLocation)
        dest.writeString(offenceType)
        dest.writeString(offenceDesc)
        dest.writeString(offenceShortDescription)
        dest.writeString(mapUrl)
        dest.writeString(gibddInn)
        dest.writeString(gibddOktmo)
        dest.writeString(gibddName)
        dest.writeString(gibddPhone)
        dest.writeString(gibddPlace)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isOverdue) 1 else 0)
        dest.writeString(vehicleModel)
        dest.writeString(vehiclePlate)
        dest.writeString(stsNumber)
        dest.writeString(dlNumber)
        dest.writeString(innNumber)
        if (statementDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(statementDate)
        }
        dest.writeString(fileUrl)
        // writeStringList writes a length of -1 for a null list, and createStringArrayList turns
        // that back into null, so null and empty photos stay distinct.
        dest.writeStringList(photos)
        dest.writeInt(if (isClosedByUser) 1 else 0)
        dest.writeInt(if (isPaidAnotherWhere) 1 else 0)
        if (discountInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested parcelables receive the same flags that were passed in.
            discountInfo.writeToParcel(dest, flags)
        }
        // progress is non-nullable, so it needs no presence flag. An empty list is written as a
        // lone 0.
        dest.writeInt(progress.size)
        for (payStatus in progress) {
            payStatus.writeToParcel(dest, flags)
        }
        dest.writeString(fineStatusRule)
        dest.writeInt(if (isPhotoRequestAllowed) 1 else 0)
        if (orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        // daysLeftToPay is a non-null Int and is written directly with no flag.
        dest.writeInt(daysLeftToPay)
        dest.writeInt(if (deletedByUser) 1 else 0)
        if (deletedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(deletedDate)
        }
        dest.writeString(finePdfUrl)
        dest.writeString(disputeUrl)
        if (stsId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(stsId)
        }
        if (dlId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dlId)
        }
        if (innId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(innId)
        }
        if (displayType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayType.writeToParcel(dest, flags)
        }
        if (createdTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdTime)
        }
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        // From here on, the transient properties are written as well, so they survive a parcel
        // round trip even though JSON ignores them.
        dest.writeInt(if (isNewFine) 1 else 0)
        // creationDate is a var, so Kotlin cannot smart-cast the property after the null check.
        // Copying it to a local val makes the writeLong call below compile.
        val creationDate = this.creationDate
        if (creationDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(creationDate)
        }
        dest.writeInt(if (isOrderFine) 1 else 0)
        // ownerDisplayName is non-null, and the reader's !! relies on that.
        dest.writeString(ownerDisplayName)
    }

    // Every constructor property is compared, transient ones included. Two fines with the same id
    // but, for example, different isNewFine values are not equal.
    override fun equals(other: Any?): Boolean {
        when {
            // The identity check skips the field-by-field comparison when both references point to
            // the same object.
            this === other -> return true
            other !is Fine -> return false
            // Checks stop at the first differing property. Cheap primitive comparisons come first,
            // before the strings and lists.
            id != other.id -> return false
            fineStatus != other.fineStatus -> return false
            fineAmount != other.fineAmount -> return false
            amountToPay != other.amountToPay -> return false
            accrualOriginalAmount != other.accrualOriginalAmount -> return false
            ordinanceNumber != other.ordinanceNumber -> return false
            offenceTime != other.offenceTime -> return false
            offenceLocation != other.offenceLocation -> return false
            offenceType != other.offenceType -> return false
            offenceDesc != other.offenceDesc -> return false
            offenceShortDescription != other.offenceShortDescription -> return false
            mapUrl != other.mapUrl -> return false
            gibddInn != other.gibddInn -> return false
            gibddOktmo != other.gibddOktmo -> return false
            gibddName != other.gibddName -> return false
            gibddPhone != other.gibddPhone -> return false
            gibddPlace != other.gibddPlace -> return false
            isOverdue != other.isOverdue -> return false
            vehicleModel != other.vehicleModel -> return false
            vehiclePlate != other.vehiclePlate -> return false
            stsNumber != other.stsNumber -> return false
            dlNumber != other.dlNumber -> return false
            innNumber != other.innNumber -> return false
            statementDate != other.statementDate -> return false
            fileUrl != other.fileUrl -> return false
            // Lists compare element by element, so photos and progress must match in both order
            // and content.
            photos != other.photos -> return false
            isClosedByUser != other.isClosedByUser -> return false
            isPaidAnotherWhere != other.isPaidAnotherWhere -> return false
            discountInfo != other.discountInfo -> return false
            progress != other.progress -> return false
            fineStatusRule != other.fineStatusRule -> return false
            isPhotoRequestAllowed != other.isPhotoRequestAllowed -> return false
            orderId != other.orderId -> return false
            daysLeftToPay != other.daysLeftToPay -> return false
            deletedByUser != other.deletedByUser -> return false
            deletedDate != other.deletedDate -> return false
            finePdfUrl != other.finePdfUrl -> return false
            disputeUrl != other.disputeUrl -> return false
            stsId != other.stsId -> return false
            dlId != other.dlId -> return false
            innId != other.innId -> return false
            displayType != other.displayType -> return false
            createdTime != other.createdTime -> return false
            // coordinates are compared with equals(), not with IEEE 754 semantics
            (latitude as Any?) != other.latitude -> return false
            (longitude as Any?) != other.longitude -> return false
            isNewFine != other.isNewFine -> return false
            creationDate != other.creationDate -> return false
            isOrderFine != other.isOrderFine -> return false
            ownerDisplayName != other.ownerDisplayName -> return false
            else -> return true
        }
    }

    // Covers the same properties as equals, in the same order, so equal fines always hash equally.
    // Each step multiplies by 31 and adds the next property's hash, a null property adds 0, and
    // Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + fineStatus.hashCode()
        result = result * 31 + fineAmount.hashCode()
        result = result * 31 + amountToPay.hashCode()
        result = result * 31 + accrualOriginalAmount.hashCode()
        result = result * 31 + ordinanceNumber.hashCode()
        result = result * 31 + (offenceTime?.hashCode() ?: 0)
        result = result * 31 + (offenceLocation?.hashCode() ?: 0)
        result = result * 31 + (offenceType?.hashCode() ?: 0)
        result = result * 31 + (offenceDesc?.hashCode() ?: 0)
        result = result * 31 + (offenceShortDescription?.hashCode() ?: 0)
        result = result * 31 + (mapUrl?.hashCode() ?: 0)
        result = result * 31 + (gibddInn?.hashCode() ?: 0)
        result = result * 31 + (gibddOktmo?.hashCode() ?: 0)
        result = result * 31 + (gibddName?.hashCode() ?: 0)
        result = result * 31 + (gibddPhone?.hashCode() ?: 0)
        result = result * 31 + (gibddPlace?.hashCode() ?: 0)
        result = result * 31 + isOverdue.hashCode()
        result = result * 31 + (vehicleModel?.hashCode() ?: 0)
        result = result * 31 + (vehiclePlate?.hashCode() ?: 0)
        result = result * 31 + (stsNumber?.hashCode() ?: 0)
        result = result * 31 + (dlNumber?.hashCode() ?: 0)
        result = result * 31 + (innNumber?.hashCode() ?: 0)
        result = result * 31 + (statementDate?.hashCode() ?: 0)
        result = result * 31 + (fileUrl?.hashCode() ?: 0)
        // A null photos list and an empty one both contribute 0 here, but equals still tells them
        // apart. This is allowed, since equal hashes do not require equal objects.
        result = result * 31 + (photos?.hashCode() ?: 0)
        result = result * 31 + isClosedByUser.hashCode()
        result = result * 31 + isPaidAnotherWhere.hashCode()
        result = result * 31 + (discountInfo?.hashCode() ?: 0)
        result = result * 31 + progress.hashCode()
        result = result * 31 + (fineStatusRule?.hashCode() ?: 0)
        result = result * 31 + isPhotoRequestAllowed.hashCode()
        result = result * 31 + (orderId?.hashCode() ?: 0)
        result = result * 31 + daysLeftToPay.hashCode()
        result = result * 31 + deletedByUser.hashCode()
        result = result * 31 + (deletedDate?.hashCode() ?: 0)
        result = result * 31 + (finePdfUrl?.hashCode() ?: 0)
        result = result * 31 + (disputeUrl?.hashCode() ?: 0)
        result = result * 31 + (stsId?.hashCode() ?: 0)
        result = result * 31 + (dlId?.hashCode() ?: 0)
        result = result * 31 + (innId?.hashCode() ?: 0)
        result = result * 31 + (displayType?.hashCode() ?: 0)
        result = result * 31 + (createdTime?.hashCode() ?: 0)
        // The boxed Double hash agrees with the boxed equals used for coordinates in equals.
        result = result * 31 + (latitude?.hashCode() ?: 0)
        result = result * 31 + (longitude?.hashCode() ?: 0)
        result = result * 31 + isNewFine.hashCode()
        result = result * 31 + (creationDate?.hashCode() ?: 0)
        result = result * 31 + isOrderFine.hashCode()
        return result * 31 + ownerDisplayName.hashCode()
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Fine> {

            override fun createFromParcel(parcel: Parcel): Fine {
                // Delegates to the private constructor, whose read order must match writeToParcel.
                return Fine(parcel)
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<Fine?> {
                return arrayOfNulls<Fine>(size)
            }
        }
    }
}
