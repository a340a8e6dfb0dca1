/*
 * Holds what a debt payment needs and moves it between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order: each list's length comes
 * before its items, and a 0/1 marker comes before each nullable value. selectedIds chooses the
 * covered debt ids from type, and isValid checks those ids and the amount. paymentSystem,
 * paymentType and paymentToken are var and can change after creation.
 */
package ru.syredex.android.payment.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.prepay.entity.ActiveMerchantsResponse
import ru.syredex.android.prepay.entity.Person

data class PaymentData(
    val fineIds: List<Long>,
    val orderIds: List<Long>,
    val taxIds: List<Long>,
    val type: DebtType,
    val person: Person,
    val fullAmount: Long,
    val feeAmount: Long,
    var paymentSystem: String,
    val merchant: ActiveMerchantsResponse.Merchant?,
    val cardAuthMethods: List<ActiveMerchantsResponse.CardAuthMethod>,
    var paymentType: String? = null,
    var paymentToken: String? = null,
    val isTaxIpFssp: Boolean = false,
    val taxPartialPayAmount: Long = 0L,
    val startPaymentFromScreen: String,
    val recurringPaymentTransactionId: Long? = null,
    val isSaveCard: Boolean?,
    val usePseudonative: Boolean? = null,
    val useBonuses: Boolean = false,
    val spbBanks: List<Bank>,
) : Parcelable {

    // Fines are paid together with orders; taxes are paid on their own
    val selectedIds: List<Long>
        get() = when (type) {
            // Builds a new list of fine ids followed by order ids. For fineIds [1, 2] and orderIds
            // [5], it yields [1, 2, 5].
            DebtType.FINE -> emptyList<Long>() + fineIds + orderIds
            DebtType.TAX -> taxIds
        }

    /**
     * For selected ids [1, 2, 5], this gives "1,2,5".
     */
    val selectedIdsString: String
        get() = selectedIds.joinToString(separator = ",")

    /**
     * A payment can start only for at least one debt and a positive amount.
     */
    fun isValid(): Boolean = selectedIds.isNotEmpty() && fullAmount > 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each list is written as its size and then its items, so the reader knows how many
            // elements to read back.
            writeInt(fineIds.size)
            fineIds.forEach { writeLong(it) }

            writeInt(orderIds.size)
            orderIds.forEach { writeLong(it) }

            writeInt(taxIds.size)
            taxIds.forEach { writeLong(it) }

            type.writeToParcel(this, flags)
            person.writeToParcel(this, flags)

            writeLong(fullAmount)
            writeLong(feeAmount)
            writeString(paymentSystem)
            // A nullable value gets a 0 or 1 marker first, and the reader checks that marker to
            // decide whether a value follows.
            if (merchant == null) {
                writeInt(0)
            } else {
                writeInt(1)
                merchant.writeToParcel(this, flags)
            }

            writeInt(cardAuthMethods.size)
            cardAuthMethods.forEach { it.writeToParcel(this, flags) }

            writeString(paymentType)
            writeString(paymentToken)
            writeInt(if (isTaxIpFssp) 1 else 0)
            writeLong(taxPartialPayAmount)
            writeString(startPaymentFromScreen)

            if (recurringPaymentTransactionId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(recurringPaymentTransactionId)
            }

            if (isSaveCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean? takes two ints, presence and then value, so null, false and true all
                // stay distinct.
                writeInt(if (isSaveCard) 1 else 0)
            }

            if (usePseudonative == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (usePseudonative) 1 else 0)
            }

            writeInt(if (useBonuses) 1 else 0)

            // Writing this with parcel rather than this keeps the outer Parcel as the target
            // inside the nested with. spbBanks comes last and must stay last when reading.
            with(spbBanks) {
                writeInt(size)
                forEach { bank -> bank.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(input: Parcel): PaymentData {
            return with(input) {
                // MutableList(readInt()) reads the count first and then runs the lambda that many
                // times. For example, ints 2, 7, 9 become [7, 9].
                val fineIds = MutableList(readInt()) { readLong() }
                val orderIds = MutableList(readInt()) { readLong() }
                val taxIds = MutableList(readInt()) { readLong() }
                // DebtType is read through the CREATOR that parcelableCreator finds. It must
                // consume exactly what type.writeToParcel wrote, or every later read shifts.
                val type = parcelableCreator<DebtType>().createFromParcel(this)
                val person = Person.CREATOR.createFromParcel(this)
                val fullAmount = readLong()
                val feeAmount = readLong()
                // The value was written from a non-null property, so !! throws only if the read
                // falls out of step with the write order.
                val paymentSystem = readString()!!
                // A marker of 0 means no merchant was written; any other value means a Merchant
                // record follows.
                val merchant = if (readInt() == 0) null else ActiveMerchantsResponse.Merchant.CREATOR.createFromParcel(this)
                val cardAuthMethods = MutableList(readInt()) { ActiveMerchantsResponse.CardAuthMethod.CREATOR.createFromParcel(this) }
                val paymentType = readString()
                val paymentToken = readString()
                val isTaxIpFssp = readInt() != 0
                val taxPartialPayAmount = readLong()
                val startPaymentFromScreen = readString()!!
                // The long is read only when the marker is nonzero, which mirrors the branch in
                // writeToParcel.
                val recurringPaymentTransactionId = if (readInt() == 0) null else readLong()
                val isSaveCard = if (readInt() == 0) null else readInt() != 0
                // If the presence int is 0, the value stays null. Otherwise a second int gives the
                // boolean: 1 becomes true and 0 becomes false.
                val usePseudonative = if (readInt() == 0) null else readInt() != 0
                val useBonuses = readInt() != 0

                val spbBanks = MutableList(readInt()) { parcelableCreator<Bank>().createFromParcel(this) }

                PaymentData(
                    fineIds = fineIds,
                    orderIds = orderIds,
                    taxIds = taxIds,
                    type = type,
                    person = person,
                    fullAmount = fullAmount,
                    feeAmount = feeAmount,
                    paymentSystem = paymentSystem,
                    merchant = merchant,
                    cardAuthMethods = cardAuthMethods,
                    paymentType = paymentType,
                    paymentToken = paymentToken,
                    isTaxIpFssp = isTaxIpFssp,
                    taxPartialPayAmount = taxPartialPayAmount,
                    startPaymentFromScreen = startPaymentFromScreen,
                    recurringPaymentTransactionId = recurringPaymentTransactionId,
                    isSaveCard = isSaveCard,
                    usePseudonative = usePseudonative,
                    useBonuses = useBonuses,
                    spbBanks = spbBanks
                )
            }
        }

        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }

    enum class DebtKind {
        FINE,
        ORDER,
        TAX,
    }
}
