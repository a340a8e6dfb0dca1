/*
 * Represents a personal document made of a number, the holder's name parts and a profile document
 * id. It converts to and from InnEntity, JSON and Parcel. The secondary constructor and toPayload
 * copy the same seven fields in declaration order, so a value survives a round trip through
 * InnEntity. writeToParcel and InnCreator use one fixed field order, and the two must stay in
 * step.
 */
package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.common.serializers.NullToEmptyString
import unnamed.InnEntity
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.PersonalDocument

@JsonClass(generateAdapter = true)
data class Inn(
		@Json(name = "id") val id: Long,
		@Json(name = "inn") override val number: String,
		@Json(name = "name") @NullToEmptyString val name: String = "",
		@Json(name = "surname") @NullToEmptyString val surname: String = "",
		@Json(name = "patronymic") @NullToEmptyString val patronymic: String = "",
		@Json(name = "profileDocumentId") val profileDocumentId: Long = 0,
		@Json(name = "innName") override val displayName: String? = null) : PersonalDocument, Parcelable {

	constructor(fr: InnEntity) : this(fr.id, fr.number, fr.name, fr.surname, fr.patronymic, fr.profileDocumentId, fr.displayName)

	/**
	 * Lists every field by name in declaration order; a null displayName prints as null.
	 */
	override fun toString(): String = buildString {
		append("Inn(")
		append("id=").append(this@Inn.id)
		append(", ")
		append("number=").append(this@Inn.number)
		append(", ")
		append("name=").append(this@Inn.name)
		append(", ")
		append("surname=").append(this@Inn.surname)
		append(", ")
		append("patronymic=").append(this@Inn.patronymic)
		append(", ")
		append("profileDocumentId=").append(this@Inn.profileDocumentId)
		append(", ")
		append("displayName=").append(this@Inn.displayName)
		append(")")
	}

	override fun describeContents(): Int = 0

	/**
	 * Only displayName may be null. The other four strings have non-null types, which lets
	 * createFromParcel apply !! to them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(number)
		parcel.writeString(name)
		parcel.writeString(surname)
		parcel.writeString(patronymic)
		parcel.writeLong(profileDocumentId)
		parcel.writeString(displayName)
	}

	fun toPayload() = InnEntity(id, number, name, surname, patronymic, profileDocumentId, displayName)

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Inn> = InnCreator()
	}

	class InnCreator : Parcelable.Creator<Inn> {

		/**
		 * Reads in the write order: a long, four strings, a long, then the nullable displayName. A
		 * parcel with null in any of the first four strings throws here.
		 */
		override fun createFromParcel(parcel: Parcel): Inn {
			return Inn(parcel.readLong(), parcel.readString()!!,
					parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
					parcel.readLong(), parcel.readString())
		}

		override fun newArray(size: Int): Array<Inn?> {
			return arrayOfNulls(size)
		}
	}

}
