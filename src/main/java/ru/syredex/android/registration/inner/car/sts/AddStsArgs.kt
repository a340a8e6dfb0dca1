/*
 * Carries the parameters for adding an STS between screens as a Parcelable. writeToParcel writes
 * the fields one by one, and ParcelCreator reads them back in exactly the same order and with the
 * same types.
 */
package ru.syredex.android.registration.inner.car.sts

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.registration.RegistrationActivity

/**
 * Параметры добавления СТС
 */
data class AddStsArgs(
    val type: RegistrationActivity.Type,
    val grz: String,
    val isShowGrz: Boolean = false,
    val transportId: Long? = null,
    val organizationId: Long? = null,
    val isNeedToOpenOrganizationScreen: Boolean = false,
    val isAddOsago: Boolean = false,
    val isRegistrationFlow: Boolean = false,
    val isIgnoreAddCarByGrzFeature: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddStsArgs> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        // The type is stored by its enum name; createFromParcel restores it with valueOf, which
        // throws if the name matches no RegistrationActivity.Type constant.
        writeString(type.name)
        // grz is non-null, so the !! on read holds for parcels written here.
        writeString(grz)
        writeInt(if (isShowGrz) 1 else 0)
        // A nullable long is written as a presence flag followed by its value, or as a lone 0 for
        // null. For example, transportId = 5 writes 1 then 5L, while null writes only 0. also
        // returns the non-null value, so the elvis branch runs only for null.
        transportId?.also { value ->
            writeInt(1)
            writeLong(value)
        } ?: writeInt(0)
        organizationId?.also { value ->
            writeInt(1)
            writeLong(value)
        } ?: writeInt(0)
        // Booleans are written as ints, 1 or 0, and read back as true for any non-zero value.
        writeInt(if (isNeedToOpenOrganizationScreen) 1 else 0)
        writeInt(if (isAddOsago) 1 else 0)
        writeInt(if (isRegistrationFlow) 1 else 0)
        writeInt(if (isIgnoreAddCarByGrzFeature) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<AddStsArgs> {

        /**
         * The reads must mirror writeToParcel in order and type, so a new field needs its write
         * and its read at the same position in both.
         */
        override fun createFromParcel(source: Parcel) = AddStsArgs(
            type = RegistrationActivity.Type.valueOf(source.readString()!!),
            grz = source.readString()!!,
            isShowGrz = source.readInt() != 0,
            transportId = if (source.readInt() != 0) {
                source.readLong()
            } else {
                null
            },
            organizationId = if (source.readInt() != 0) {
                source.readLong()
            } else {
                null
            },
            isNeedToOpenOrganizationScreen = source.readInt() != 0,
            isAddOsago = source.readInt() != 0,
            isRegistrationFlow = source.readInt() != 0,
            isIgnoreAddCarByGrzFeature = source.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<AddStsArgs>(size)
    }
}
