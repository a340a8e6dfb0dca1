/*
 * Carries a dialog's chosen action and optional app info through a Parcel. writeToParcel and
 * DialogResultCreator.createFromParcel must keep the same layout: the action first, then an int
 * flag, and the app info only when that flag is 1.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract

data class DialogResult(val type: AppSelectAction, val appInfo: SelectSbpContract.AppInfo?) :
	Parcelable {

	companion object {
		@Suppress("unused")
		@JvmField

        val CREATOR: Parcelable.Creator<DialogResult> = DialogResultCreator()

        /** A dialog's answer as its result bundle (ResultBundleMapper): the answer under "KEY_DATA". */
        @JvmStatic
        fun create(result: Parcelable): Bundle = ResultBundleMapper.getInstance().toBundle(result)
    }

    class DialogResultCreator : Parcelable.Creator<DialogResult> {
        override fun newArray(size: Int): Array<DialogResult?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): DialogResult = DialogResult(
            AppSelectAction.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<SelectSbpContract.AppInfo>().createFromParcel(parcel)
        )
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        if (appInfo == null) {
            // A flag of 0 stands for a null appInfo, and nothing more is written for it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); appInfo.writeToParcel(parcel, flags)
        }
    }
}
