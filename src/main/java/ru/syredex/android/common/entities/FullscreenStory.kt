/*
 * Holds the content of one full-screen story, with every field optional, and writes it to a Parcel
 * by hand. The @Json names set the JSON keys, and two of them differ from the property names:
 * hideClose and timeoutInSeconds. writeToParcel and CREATOR.createFromParcel share one field
 * order, so adding, removing or reordering a field must change both.
 */
package ru.syredex.android.common.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class FullscreenStory(

	@Json(name = "storyName")
	val storyName: WidgetText?,

	@Json(name = "title")
	val title: WidgetText?,

	@Json(name = "text")
	val text: WidgetText?,

	@Json(name = "imageCenter")
	val imageCenter: String?,

	@Json(name = "button")
	val button: WidgetButton?,

	@Json(name = "closeColor")
	val closeColor: String?,

	@Json(name = "hideClose")
	val isHideCloseIcon: Boolean?,

	@Json(name = "eventScreenShown")
	val eventScreenShown: String?,

	@Json(name = "timeoutInSeconds")
	val timeout: Int?,

	@Json(name = "layoutOption")
	val layoutOption: String?
) : Parcelable {

	override fun describeContents(): Int = 0

	/**
	 * Each nullable Parcelable, Boolean and Int is written after a presence int: 0 for null, or 1
	 * followed by the value. Strings go through writeString, which records null on its own.
	 * Example: a null timeout writes just 0, and a timeout of 15 writes 1 then 15.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (storyName == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			storyName.writeToParcel(dest, flags)
		}
		if (title == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			title.writeToParcel(dest, flags)
		}
		if (text == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			text.writeToParcel(dest, flags)
		}
		dest.writeString(imageCenter)
		if (button == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			button.writeToParcel(dest, flags)
		}
		dest.writeString(closeColor)
		if (isHideCloseIcon == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean is stored as an int, 1 for true and 0 for false.
			dest.writeInt(if (isHideCloseIcon) 1 else 0)
		}
		dest.writeString(eventScreenShown)
		if (timeout == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(timeout)
		}
		dest.writeString(layoutOption)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FullscreenStory> = object : Parcelable.Creator<FullscreenStory> {
			// Arguments are evaluated left to right, so each presence check and read lines up with
			// the write order in writeToParcel.
			override fun createFromParcel(parcel: Parcel): FullscreenStory {
				return FullscreenStory(
						if (parcel.readInt() == 0) {
							null
						} else {
							parcelableCreator<WidgetText>().createFromParcel(parcel)
						}, if (parcel.readInt() == 0) {
					null
				} else {
					parcelableCreator<WidgetText>().createFromParcel(parcel)
				}, if (parcel.readInt() == 0) {
					null
				} else {
					parcelableCreator<WidgetText>().createFromParcel(parcel)
				}, parcel.readString(), if (parcel.readInt() == 0) {
					null
				} else {
					parcelableCreator<WidgetButton>().createFromParcel(parcel)
				}, parcel.readString(), if (parcel.readInt() == 0) {
					null
				} else {
					// Any nonzero int reads back as true.
					parcel.readInt() != 0
				}, parcel.readString(), if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				}, parcel.readString()
				)
			}

			// Returns an array with every slot null.
			override fun newArray(size: Int): Array<FullscreenStory?> {
				return arrayOfNulls(size)
			}
		}
	}
}
