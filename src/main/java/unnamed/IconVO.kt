/*
 * Parcelable icon value with a required url and an optional color, written and read as two strings
 * in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class IconVO(
  val url: String,
  val color: String?
) : Parcelable {

  /** @return 0 */
  override fun describeContents() = 0

  /** [Parcelable] implementation  */
  override fun writeToParcel(out: Parcel, flags: Int) {
    // url goes first and color second; createFromParcel reads them back in this order.
    out.writeString(url)
    out.writeString(color)
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<IconVO> = object : Parcelable.Creator<IconVO> {
      // The !! makes a null url in the parcel throw, while a null color passes through unchanged.
      override fun createFromParcel(parcel: Parcel) = IconVO(parcel.readString()!!, parcel.readString())
      override fun newArray(size: Int) = arrayOfNulls<IconVO?>(size)
    }
  }
}
