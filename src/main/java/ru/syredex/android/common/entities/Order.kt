/*
 * Holds one payment order decoded from JSON by a Moshi-generated adapter, with its date fields
 * read through the DateTime qualifier, and converts it to an OrderEntity. The status string drives
 * the payment logic: isUnpaid decides which amount payableAmount returns. formatDate drops the
 * time of day for midnight timestamps. Constructor properties, including the transient isNewOrder
 * and creationDate, make up equality, hashing and toString, while the body properties fine and
 * cachedFineId stay outside them.
 */
package ru.syredex.android.common.entities

import java.util.Calendar
import ru.syredex.android.common.serializers.DateTime
import unnamed.DateFormatter
import unnamed.OrderEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "id") val id: Long,
    @Json(name = "amount") val amount: Long,
    @Json(name = "amountToPay") val amountToPay: Long,
    @Json(name = "accrualOriginalAmount") val accrualOriginalAmount: Long = 0,
    @Json(name = "number") val number: String,
    @Json(name = "stsNumber") val sts: String?,
    @Json(name = "driverLicense") val dl: String?,
    @Json(name = "innNumber") val inn: String?,
    @Json(name = "date") @DateTime val date: Long,
    @Json(name = "uin") val uin: String,
    @Json(name = "description") val description: String,
    @Json(name = "departmentName") val departmentName: String,
    @Json(name = "departmentPhone") val departmentPhone: String,
    @Json(name = "status") val status: String,
    @Json(name = "imgUrl") val imgUrl: String?,
    @Json(name = "fileUrl") val fileUrl: String?,
    @Json(name = "entityName") val entityName: String,
    @Json(name = "progress") val progress: List<PayStatus>,
    @Json(name = "person") val person: Person,
    @Json(name = "deletedByUser") val deletedByUser: Boolean,
    @Json(name = "deletedByUserDateTime") @DateTime val deletedDate: Long?,
    @Json(name = "stsId") val stsId: Long?,
    @Json(name = "driverLicenseId") val dlId: Long?,
    @Json(name = "innId") val innId: Long?,
    @Json(name = "createdTime") @DateTime val createdTime: Long?,
    @Json(name = "paidAnotherWhere") val isPaidAnotherWhere: Boolean = false,
    @Transient var isNewOrder: Boolean = false,
    @Transient var creationDate: Long? = null
) {

    /**
     * Declared in the body, so copy() drops it and the handwritten equals and hashCode ignore it.
     * toOrderDto exports it as closedByUser.
     */
    @Json(name = "closedByUser")
    var closedByUser: Boolean = false

    // Marked @Transient and declared in the body, so it is not serialized and takes no part in
    // equals, hashCode, toString, copy or toOrderDto.
    @Transient
    var cachedFineId: Long? = null

    // Returns the last progress entry whose status flag is true, or null when the list is empty or
    // no entry has the flag set.
    fun findLastPaidStatus() = progress.findLast { it.status }

    // Timestamps at midnight carry no time of day, so only the date is shown
    fun formatDate(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Only hour and minute are checked, in the device's default time zone: 00:00:45 counts as
        // midnight and gets the date-only pattern, while 00:30 or 14:05 gets the pattern with the
        // time appended.
        val isZeroTime = calendar[Calendar.HOUR_OF_DAY] == 0 && calendar[Calendar.MINUTE] == 0
        return if (isZeroTime) {
            DateFormatter.format(date, "dd MMM yyyy")
        } else {
            DateFormatter.format(date, "dd MMM yyyy, HH:mm")
        }
    }

    // An unpaid order returns amountToPay, and any other status returns amount. For example,
    // status notpaid with amount 500 and amountToPay 300 gives 300, while status paid gives 500.
    fun payableAmount(): Long {
        return if (isUnpaid()) amountToPay else amount
    }

    // Exact, case-sensitive match; isUnpaid also treats an additional accrual as unpaid, so such
    // an order pays amountToPay.
    fun isAdditionalAccrual() = status == "additionalAccrual"

    fun isUnpaid() = status == "notpaid" || isAdditionalAccrual()

    // Read from the JSON key fine but kept outside the constructor, so copy() leaves it null and
    // equality ignores it.
    @Json(name = "fine")
    var fine: Fine? = null

    // Copies every constructor property one to one, renaming dl and dlId to license and licenseId,
    // and adds closedByUser; cachedFineId is not carried over.
    fun toOrderDto(): OrderEntity {
        return OrderEntity(
            id = id,
            amount = amount,
            amountToPay = amountToPay,
            accrualOriginalAmount = accrualOriginalAmount,
            number = number,
            sts = sts,
            license = dl,
            inn = inn,
            date = date,
            uin = uin,
            description = description,
            departmentName = departmentName,
            departmentPhone = departmentPhone,
            status = status,
            imgUrl = imgUrl,
            fileUrl = fileUrl,
            entityName = entityName,
            progress = progress,
            closedByUser = closedByUser,
            person = person,
            deletedByUser = deletedByUser,
            deletedDate = deletedDate,
            stsId = stsId,
            licenseId = dlId,
            innId = innId,
            isNewOrder = isNewOrder,
            creationDate = creationDate,
            createdTime = createdTime,
            isPaidAnotherWhere = isPaidAnotherWhere
        ).apply {
            // Only the fine's id is exported, assigned after construction; it stays null when no
            // fine is attached.
            linkedId = fine?.id
        }
    }

    // Compares constructor properties in declaration order and returns false at the first
    // mismatch. fine and cachedFineId are not compared, so two orders differing only there are
    // equal.
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Order -> false
        id != other.id -> false
        amount != other.amount -> false
        amountToPay != other.amountToPay -> false
        accrualOriginalAmount != other.accrualOriginalAmount -> false
        number != other.number -> false
        sts != other.sts -> false
        dl != other.dl -> false
        inn != other.inn -> false
        date != other.date -> false
        uin != other.uin -> false
        description != other.description -> false
        departmentName != other.departmentName -> false
        departmentPhone != other.departmentPhone -> false
        status != other.status -> false
        imgUrl != other.imgUrl -> false
        fileUrl != other.fileUrl -> false
        entityName != other.entityName -> false
        progress != other.progress -> false
        person != other.person -> false
        deletedByUser != other.deletedByUser -> false
        deletedDate != other.deletedDate -> false
        stsId != other.stsId -> false
        dlId != other.dlId -> false
        innId != other.innId -> false
        createdTime != other.createdTime -> false
        isPaidAnotherWhere != other.isPaidAnotherWhere -> false
        // The transient flags are compared too, so a freshly decoded order and the same order
        // marked new are not equal.
        isNewOrder != other.isNewOrder -> false
        else -> creationDate == other.creationDate
    }

    // Uses the same properties as equals so that equal orders hash alike. Each step multiplies by
    // 31 and adds the next hash, wrapping on Int overflow, and a null property adds 0.
    override fun hashCode(): Int = with(id.hashCode()) {
        var result = (31 * this) + amount.hashCode()
        result = (31 * result) + amountToPay.hashCode()
        result = (31 * result) + accrualOriginalAmount.hashCode()
        result = (31 * result) + number.hashCode()
        result = (31 * result) + (sts?.hashCode() ?: 0)
        result = (31 * result) + (dl?.hashCode() ?: 0)
        result = (31 * result) + (inn?.hashCode() ?: 0)
        result = (31 * result) + date.hashCode()
        result = (31 * result) + uin.hashCode()
        result = (31 * result) + description.hashCode()
        result = (31 * result) + departmentName.hashCode()
        result = (31 * result) + departmentPhone.hashCode()
        result = (31 * result) + status.hashCode()
        result = (31 * result) + (imgUrl?.hashCode() ?: 0)
        result = (31 * result) + (fileUrl?.hashCode() ?: 0)
        result = (31 * result) + entityName.hashCode()
        result = (31 * result) + progress.hashCode()
        result = (31 * result) + person.hashCode()
        result = (31 * result) + deletedByUser.hashCode()
        result = (31 * result) + (deletedDate?.hashCode() ?: 0)
        result = (31 * result) + (stsId?.hashCode() ?: 0)
        result = (31 * result) + (dlId?.hashCode() ?: 0)
        result = (31 * result) + (innId?.hashCode() ?: 0)
        result = (31 * result) + (createdTime?.hashCode() ?: 0)
        result = (31 * result) + isPaidAnotherWhere.hashCode()
        result = (31 * result) + isNewOrder.hashCode()
        (31 * result) + (creationDate?.hashCode() ?: 0)
    }

    // Lists constructor properties only; closedByUser, fine and cachedFineId do not appear.
    override fun toString(): String {
        return "Order(id=$id" +
            ", amount=$amount" +
            ", amountToPay=$amountToPay" +
            ", accrualOriginalAmount=$accrualOriginalAmount" +
            ", number=$number" +
            ", sts=$sts" +
            ", dl=$dl" +
            ", inn=$inn" +
            ", date=$date" +
            ", uin=$uin" +
            ", description=$description" +
            ", departmentName=$departmentName" +
            ", departmentPhone=$departmentPhone" +
            ", status=$status" +
            ", imgUrl=$imgUrl" +
            ", fileUrl=$fileUrl" +
            ", entityName=$entityName" +
            ", progress=$progress" +
            ", person=$person" +
            ", deletedByUser=$deletedByUser" +
            ", deletedDate=$deletedDate" +
            ", stsId=$stsId" +
            ", dlId=$dlId" +
            ", innId=$innId" +
            ", createdTime=$createdTime" +
            ", isPaidAnotherWhere=$isPaidAnotherWhere" +
            ", isNewOrder=$isNewOrder" +
            ", creationDate=$creationDate" +
            ")"
    }
}
