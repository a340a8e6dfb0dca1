/*
 * Holds vehicle passport fields in one object that Moshi reads and writes. It converts to and from
 * PtsEntity, with carId mapped to transportId, and Android can pass it between components as a
 * Parcelable. writeToParcel and PtsCreator must keep one shared field order.
 */
package ru.syredex.android.profile.entities

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.common.serializers.NullToEmptyString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PtsEntity

/**
 * Персональные данные паспорта транспортного средства
 *
 * @property id Идентификатор записи
 * @property carId Идентификатор транспортного средства
 * @property number Серия и номер
 * @property issueDate Дата выдачи
 * @property engineModel Модель двигателя
 * @property engineNumber Номер двигателя
 * @property engineVolume Объем двигателя
 * @property color Цвет
 * @property grossWeight Полная масса
 * @property unladenWeight Масса без нагрузки
 */
@JsonClass(generateAdapter = true)
data class Pts(
    @Json(name = "id") val id: Long,
    @Json(name = "carId") val carId: Long,
    @Json(name = "ptsNumber") val number: String,
    @Json(name = "issueDate") @NullToEmptyString val issueDate: String = "",
    @Json(name = "engineModel") @NullToEmptyString val engineModel: String = "",
    @Json(name = "engineNumber") @NullToEmptyString val engineNumber: String = "",
    @Json(name = "engineVolume") val engineVolume: Double? = null,
    @Json(name = "color") @NullToEmptyString val color: String = "",
    @Json(name = "grossWeight") val grossWeight: Double? = null,
    @Json(name = "unladenWeight") val unladenWeight: Double? = null
) : Parcelable {

    /**
     * Создает объект из [PtsEntity]
     *
     * @param entity Сущность ПТС
     */
    internal constructor(entity: PtsEntity) : this(
        id = entity.id,
        carId = entity.transportId,
        number = entity.number,
        issueDate = entity.issueDate,
        engineModel = entity.engineModel,
        engineNumber = entity.engineNumber,
        engineVolume = entity.engineVolume,
        color = entity.color,
        grossWeight = entity.grossWeight,
        unladenWeight = entity.unladenWeight
    )

    /**
     * Преобразует в [PtsEntity]
     */
    internal fun toDto(): PtsEntity = PtsEntity(
        id = id,
        transportId = carId,
        number = number,
        issueDate = issueDate,
        engineModel = engineModel,
        engineNumber = engineNumber,
        engineVolume = engineVolume,
        color = color,
        grossWeight = grossWeight,
        unladenWeight = unladenWeight
    )

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order and createFromParcel reads them back in the same
     * order, so adding or moving a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(carId)
        dest.writeString(number)
        dest.writeString(issueDate)
        dest.writeString(engineModel)
        dest.writeString(engineNumber)
        // Parcel has no null double, so each nullable Double is written as an int flag: 0 for
        // null, or 1 followed by the value. For example, engineVolume 1.6 writes 1 and then 1.6,
        // while null writes only 0 and the next read is color.
        if (engineVolume == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(engineVolume)
        }
        dest.writeString(color)
        if (grossWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(grossWeight)
        }
        if (unladenWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(unladenWeight)
        }
    }

    /**
     * Rebuilds a Pts from a Parcel written by writeToParcel.
     */
    class PtsCreator : Parcelable.Creator<Pts> {
        /**
         * String fields are read with !! because they are non-null in Pts and were written from
         * non-null values. Each nullable Double reads its flag first and reads a double only when
         * the flag is not 0.
         */
        override fun createFromParcel(src: Parcel): Pts = Pts(
            id = src.readLong(),
            carId = src.readLong(),
            number = src.readString()!!,
            issueDate = src.readString()!!,
            engineModel = src.readString()!!,
            engineNumber = src.readString()!!,
            engineVolume = if (src.readInt() == 0) null else src.readDouble(),
            color = src.readString()!!,
            grossWeight = if (src.readInt() == 0) null else src.readDouble(),
            unladenWeight = if (src.readInt() == 0) null else src.readDouble()
        )

        /**
         * Supplies an array of the requested size, filled with nulls, for the Parcelable framework
         * to populate.
         */
        override fun newArray(size: Int): Array<Pts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pts> = PtsCreator()
    }
}
