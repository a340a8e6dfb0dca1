/*
 * Holds a payment-info reply that Moshi-generated adapters decode from JSON, and copies it across
 * Android Parcels by hand. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Each nullable scalar or list is
 * preceded by an int flag, 0 for null and 1 for present. Lists and the map are preceded by their
 * size. Nested Merchant and CardAuthMethod, plus FeeCalculation, AmountInfo and PaymentMethod,
 * write into the same parcel stream, so any change to order or layout on one side must be mirrored
 * on the other.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.syredex.android.common.serializers.NullToEmptyString
import ru.syredex.android.payment.entities.PaymentMethod

/**
 * Keys missing from the JSON fall back to the defaults given here. fineAmount, amountToPay and
 * discountAmount are var, so they can change after decoding.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfoResponse(
    @Json(name = "fio")
    val fio: String = "",
    @Json(name = "cannotBeA3Paid")
    val cannotBeA3Paid: List<String>? = emptyList(),
    @Json(name = "paymentSystem")
    val paymentSystem: String = "",
    @Json(name = "paymentType")
    @NullToEmptyString
    val paymentType: String = "",
    @Json(name = "isZeroFeeSpecial")
    val isZeroFeeSpecial: Boolean = false,
    @Json(name = "feeAmount")
    val feeAmount: Long?,
    @Json(name = "fineAmount")
    var fineAmount: Long?,
    @Json(name = "amountToPay")
    var amountToPay: Long?,
    @Json(name = "discountAmount")
    var discountAmount: Long?,
    @Json(name = "feeCalculation")
    val feeCalculation: List<FeeCalculation>? = emptyList(),
    @Json(name = "requisites")
    val requisites: Map<String, String> = emptyMap(),
    @Json(name = "availablePaymentTypes")
    val availablePaymentTypes: List<PaymentMethod> = emptyList(),
    @Json(name = "activePaymentTypes")
    val activePaymentTypes: List<PaymentMethod> = emptyList(),
    @Json(name = "activeMerchants")
    val activeMerchants: List<Merchant> = emptyList(),
    @Json(name = "cardAuthMethods")
    val cardAuthMethods: List<CardAuthMethod> = emptyList(),
    @Json(name = "amountsInfo")
    val amountsInfo: List<AmountInfo>?,
    @Json(name = "partialAmount")
    val partialAmount: Long? = null,
    @Json(name = "partialAmountFee")
    val partialAmountFee: Long? = null,
    @Json(name = "isPartialPaymentAvailable")
    val isPartialPaymentAvailable: Boolean? = null,
    @Json(name = "partialPaymentErrorMessage")
    @NullToEmptyString
    val partialPaymentErrorMessage: String = ""
) : Parcelable {
    // Parcels as two strings in the order gateway, then gatewayMerchantId.
    @JsonClass(generateAdapter = true)
    data class Merchant(
        @Json(name = "gateway")
        val gateway: String,
        @Json(name = "gatewayMerchantId")
        val gatewayMerchantId: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Merchant> {
                override fun createFromParcel(parcel: Parcel): Merchant {
                    // Kotlin evaluates arguments left to right, so the two reads match the write
                    // order; a null string read back becomes empty.
                    return Merchant(parcel.readString().orEmpty(), parcel.readString().orEmpty())
                }

                override fun newArray(size: Int) = arrayOfNulls<Merchant>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gateway)
            parcel.writeString(gatewayMerchantId)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentInfoResponse> {
            // Reads every field in the same order writeToParcel writes it. If one read is added,
            // dropped or moved, every later field is read from the wrong offset.
            override fun createFromParcel(parcel: Parcel): PaymentInfoResponse {
                // Named arguments are still evaluated in the order written here, so this order is
                // the parcel layout. For example, a null feeAmount was written as a single 0 int,
                // which yields null here without consuming a long.
                return PaymentInfoResponse(
                    fio = parcel.readString().orEmpty(),
                    cannotBeA3Paid = parcel.createStringArrayList(),
                    paymentSystem = parcel.readString().orEmpty(),
                    paymentType = parcel.readString().orEmpty(),
                    isZeroFeeSpecial = parcel.readInt() != 0,
                    feeAmount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    fineAmount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    amountToPay = if (parcel.readInt() == 0) null else parcel.readLong(),
                    discountAmount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    feeCalculation = if (parcel.readInt() == 0) null else {
                        // A flag of 1 is followed by a count, so a flag of 1 and a count of 2
                        // reads two FeeCalculation entries back to back.
                        List(parcel.readInt()) { FeeCalculation.CREATOR.createFromParcel(parcel) }
                    },
                    requisites = mutableMapOf<String, String>().let {
                        // Reads the count, then that many key/value string pairs. requireNotNull
                        // throws IllegalArgumentException if either string is null. A repeated key
                        // keeps only its last value.
                        repeat(parcel.readInt()) { _ ->
                            it[requireNotNull(parcel.readString())] = requireNotNull(parcel.readString())
                        }
                        it
                    },
                    availablePaymentTypes = List(parcel.readInt()) { PaymentMethod.createFromParcel(parcel) },
                    activePaymentTypes = List(parcel.readInt()) { PaymentMethod.createFromParcel(parcel) },
                    activeMerchants = List(parcel.readInt()) { Merchant.CREATOR.createFromParcel(parcel) },
                    cardAuthMethods = List(parcel.readInt()) { CardAuthMethod.CREATOR.createFromParcel(parcel) },
                    amountsInfo = if (parcel.readInt() == 0) null else {
                        // Same flag-then-count layout as feeCalculation.
                        List(parcel.readInt()) { AmountInfo.CREATOR.createFromParcel(parcel) }
                    },
                    partialAmount = if (parcel.readInt() == 0) null else parcel.readLong(),
                    partialAmountFee = if (parcel.readInt() == 0) null else parcel.readLong(),
                    isPartialPaymentAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    partialPaymentErrorMessage = parcel.readString().orEmpty()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentInfoResponse>(size)
        }
    }

    // Moshi matches the JSON names given by @Json, while parcels carry the constant's name.
    enum class CardAuthMethod : Parcelable {
        @Json(name = "PAN_ONLY")
        PAN_ONLY,

        @Json(name = "CRYPTOGRAM_3DS")
        CRYPTOGRAM_3DS;
        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<CardAuthMethod>{
                override fun createFromParcel(parcel: Parcel): CardAuthMethod {
                    // valueOf throws IllegalArgumentException for a name that matches no constant,
                    // including the empty string a null read turns into.
                    return valueOf(parcel.readString().orEmpty())
                }

                override fun newArray(size: Int): Array<CardAuthMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writing the name rather than the ordinal lets constants be reordered, but renaming a
            // constant breaks reading of parcels written before the rename.
            out.writeString(name)
        }
    }

    override fun describeContents() = 0

    // The write order here defines the layout that CREATOR.createFromParcel depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fio)
        // Parcel.writeStringList encodes a null list as -1 and createStringArrayList turns that
        // back into null, so this field needs no separate flag.
        parcel.writeStringList(cannotBeA3Paid)
        parcel.writeString(paymentSystem)
        parcel.writeString(paymentType)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isZeroFeeSpecial) 1 else 0)
        // For example, a feeAmount of 500 writes 1 then 500L, while null writes only 0.
        if (feeAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(feeAmount)
        }
        // Mutable properties are read once into locals so the null checks hold
        val fineAmount = fineAmount
        if (fineAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(fineAmount)
        }
        val amountToPay = amountToPay
        if (amountToPay == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(amountToPay)
        }
        val discountAmount = discountAmount
        if (discountAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(discountAmount)
        }
        // A null list writes only the flag. Otherwise the flag is followed by the size and each
        // entry's own parcel data.
        if (feeCalculation == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(feeCalculation.size)
            feeCalculation.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The size comes first, then each key and value in the map's iteration order.
        parcel.writeInt(requisites.size)
        requisites.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        // These lists are non-null, so only a size is written, with no null flag. The reader
        // likewise expects no flag.
        parcel.writeInt(availablePaymentTypes.size)
        availablePaymentTypes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(activePaymentTypes.size)
        activePaymentTypes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(activeMerchants.size)
        activeMerchants.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Each constant writes its name string.
        parcel.writeInt(cardAuthMethods.size)
        cardAuthMethods.forEach {
            it.writeToParcel(parcel, flags)
        }

        // Same flag, size and entries layout as feeCalculation.
        if (amountsInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(amountsInfo.size)
            amountsInfo.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (partialAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(partialAmount)
        }

        if (partialAmountFee == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(partialAmountFee)
        }

        // A present value takes two ints, the flag and then the value, so false is written as 1, 0
        // and null as a single 0.
        if (isPartialPaymentAvailable == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPartialPaymentAvailable) 1 else 0)
        }

        // This must stay the last write, because createFromParcel reads it last.
        parcel.writeString(partialPaymentErrorMessage)
    }
}
