/*
 * Holds SNILS personal data as a PersonalDocument that supplies number and displayName, and
 * converts to and from SnilsEntity field by field. Moshi reads and writes it as JSON, and Android
 * passes it between components as a Parcelable. writeToParcel and SnilsCreator share one field
 * order.
 */
package ru.syredex.android.profile.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PersonalDocument
import unnamed.SnilsEntity

/**
 * Персональные данные СНИЛС
 *
 * @property id Идентификатор записи
 * @property profileDocumentId Идентификатор ПД
 * @property number СНИЛС
 * @property surname Фамилия
 * @property name Имя
 * @property patronymic Отчество
 * @property displayName Наименование документа на экране
 */
@JsonClass(generateAdapter = true)
data class Snils(
    @Json(name = "id") val id: Long,
    @Json(name = "profileDocumentId") val profileDocumentId: Long,
    @Json(name = "snils") override val number: String,
    @Json(name = "surname") val surname: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "patronymic") val patronymic: String? = null,
    @Json(name = "snilsName") override val displayName: String? = null
) : PersonalDocument {

    /**
     * Создает объект из [SnilsEntity]
     *
     * @param entity Сущность СНИЛС
     */
    internal constructor(entity: SnilsEntity) : this(
        id = entity.id,
        profileDocumentId = entity.profileDocumentId,
        number = entity.number,
        surname = entity.surname,
        name = entity.name,
        patronymic = entity.patronymic,
        displayName = entity.displayName
    )

    /**
     * Преобразует в [SnilsEntity]
     */
    internal fun toDto(): SnilsEntity = SnilsEntity(
        id = id,
        profileDocumentId = profileDocumentId,
        number = number,
        surname = surname,
        name = name,
        patronymic = patronymic,
        displayName = displayName
    )

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Nullable strings need no flag because writeString records null and readString returns it, so
     * only the field order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(profileDocumentId)
        dest.writeString(number)
        dest.writeString(surname)
        dest.writeString(name)
        dest.writeString(patronymic)
        dest.writeString(displayName)
    }

    class SnilsCreator : Parcelable.Creator<Snils> {
        /**
         * Only number is read with !!, matching its non-null type; the other four strings may come
         * back null.
         */
        override fun createFromParcel(src: Parcel): Snils = Snils(
            id = src.readLong(),
            profileDocumentId = src.readLong(),
            number = src.readString()!!,
            surname = src.readString(),
            name = src.readString(),
            patronymic = src.readString(),
            displayName = src.readString()
        )

        override fun newArray(size: Int): Array<Snils?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Snils> = SnilsCreator()
    }
}
