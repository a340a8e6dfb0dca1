/*
 * Holds a stored fine record and converts it into the Fine domain type. Nested converters turn
 * JSON text into a photo list, a LatLng or a DiscountInfo, and turn a LatLng back into JSON. Every
 * converter gets its Moshi adapter from EntityJson.moshi. The LatLng and DiscountInfo readers
 * return null for null input. The photo reader returns an empty list for null, blank or unparsable
 * text.
 */
package ru.syredex.android.common.database.fine

import com.google.android.gms.maps.model.LatLng
import ru.syredex.android.common.entities.DiscountInfo
import ru.syredex.android.common.entities.DisplayType
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.entities.PayStatus
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.squareup.moshi.Types
import unnamed.EntityJson

/**
 * Money fields are Long values and flags are non-null Booleans. Location exists both as LatLng
 * objects and as separate latitude/longitude doubles.
 */
data class FineEntity(
    val id: Long,
    val stsNumber: String?,
    val driverLicenseNumber: String?,
    val innNumber: String?,
    val fineStatus: String,
    val fineAmount: Long,
    val amountToPay: Long,
    val accrualOriginalAmount: Long,
    val ordinanceNumber: String,
    val offenceTime: Long?,
    val offenceLocation: String?,
    val offenceType: String?,
    val offenceDesc: String?,
    val offenceShortDescription: String?,
    val coordinates: LatLng?,
    val isOverdue: Boolean,
    val mapUrl: String?,
    val vehicleModel: String?,
    val vehiclePlate: String?,
    val statementDate: Long?,
    val gibddInn: String?,
    val gibddOktmo: String?,
    val gibddName: String?,
    val gibddPhone: String?,
    val gibddPlace: String?,
    val gibddCoordinates: LatLng?,
    val fileUrl: String?,
    val fineStatusRule: String?,
    val progress: List<PayStatus>,
    val isClosedByUser: Boolean,
    val isPaidAnotherWhere: Boolean,
    val photos: List<String>?,
    val photoRequestAllowed: Boolean,
    val discountInfo: DiscountInfo?,
    val orderId: Long?,
    val daysLeftToPay: Int,
    val isNewFine: Boolean,
    val isOrderFine: Boolean,
    val creationDate: Long?,
    val deleteByUser: Boolean,
    val deleteDate: Long?,
    val disputeUrl: String?,
    val stsId: Long?,
    val licenseId: Long?,
    val innId: Long?,
    val displayType: DisplayType?,
    val createdTime: Long?,
    val latitude: Double?,
    val longitude: Double?
) {

    class Placeholder

    class PhotosConverter {

        /**
         * The adapter is built once per converter instance and is lenient, so loosely formed JSON
         * arrays are still accepted.
         */
        private val adapter = EntityJson.moshi
                .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                .lenient()

        fun fromString(stringListData: String?): List<String> {
            // The isNullOrBlank check also smart-casts stringListData to non-null for the adapter
            // call below.
            if (stringListData.isNullOrBlank()) return emptyList()
            // Any parse failure, or a JSON null literal, becomes an empty list instead of an
            // exception, so callers never get null.
            return try {
                adapter.fromJson(stringListData) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    object LatLngConverter {
        /**
         * Null input returns null, but malformed JSON is not caught here and the Moshi exception
         * reaches the caller.
         */
        fun fromString(data: String?): LatLng? {
            return data?.let {
                // The adapter is looked up again on every call rather than cached.
                val moshi = EntityJson.moshi
                    .adapter(LatLngToDatabase::class.java)

                // A JSON null literal decodes to null and maps to a null LatLng.
                return@let moshi.fromJson(data)?.let {
                    LatLng(it.latitude, it.longitude)
                }
            }
        }

        fun toJson(data: LatLng?): String? {
            return data?.let {
                val moshi = EntityJson.moshi
                    .adapter(LatLngToDatabase::class.java)

                return@let moshi.toJson(LatLngToDatabase(it.latitude, it.longitude))
            }
        }

        /**
         * Keys missing from the stored object default to 0.0. For example, {"latitude":55.7} reads
         * back as LatLng(55.7, 0.0).
         */
        @JsonClass(generateAdapter = true)
        data class LatLngToDatabase(
            @Json(name = "latitude") val latitude: Double = 0.0,
            @Json(name = "longitude") val longitude: Double = 0.0
        )
    }

    /**
     * Only parsing is provided here: null text gives null, and parse errors propagate.
     */
    object DiscountInfoConverter {
        fun fromString(data: String?): DiscountInfo? {
            return data?.let {
                val moshi = EntityJson.moshi
                    .adapter(DiscountInfo::class.java)

                return@let moshi.fromJson(data)
            }
        }
    }

    /**
     * Copies field by field into Fine, renaming deleteByUser to deletedByUser and licenseId to
     * dlId.
     */
    fun toFine(): Fine {
        // coordinates and gibddCoordinates are not passed to Fine. Besides the two renames above,
        // driverLicenseNumber goes to dlNumber and photoRequestAllowed goes to
        // isPhotoRequestAllowed. The bare null fills whichever Fine parameter is declared right
        // after deletedDate.
        return Fine(
            id = id,
            fineStatus = fineStatus,
            fineAmount = fineAmount,
            amountToPay = amountToPay,
            accrualOriginalAmount = accrualOriginalAmount,
            ordinanceNumber = ordinanceNumber,
            offenceTime = offenceTime,
            offenceLocation = offenceLocation,
            offenceType = offenceType,
            offenceDesc = offenceDesc,
            offenceShortDescription = offenceShortDescription,
            mapUrl = mapUrl,
            gibddInn = gibddInn,
            gibddOktmo = gibddOktmo,
            gibddName = gibddName,
            gibddPhone = gibddPhone,
            gibddPlace = gibddPlace,
            isOverdue = isOverdue,
            vehicleModel = vehicleModel,
            vehiclePlate = vehiclePlate,
            stsNumber = stsNumber,
            dlNumber = driverLicenseNumber,
            innNumber = innNumber,
            statementDate = statementDate,
            fileUrl = fileUrl,
            photos = photos,
            isClosedByUser = isClosedByUser,
            isPaidAnotherWhere = isPaidAnotherWhere,
            discountInfo = discountInfo,
            progress = progress,
            fineStatusRule = fineStatusRule,
            isPhotoRequestAllowed = photoRequestAllowed,
            orderId = orderId,
            daysLeftToPay = daysLeftToPay,
            deletedByUser = deleteByUser,
            deletedDate = deleteDate,
            null,
            disputeUrl = disputeUrl,
            stsId = stsId,
            dlId = licenseId,
            innId = innId,
            displayType = displayType,
            createdTime = createdTime,
            latitude = latitude,
            longitude = longitude,
            isNewFine = isNewFine,
            isOrderFine = isOrderFine,
            creationDate = creationDate
        )
    }
}
