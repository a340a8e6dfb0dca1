/*
 * Subclasses DelegatingListAdapter, passing its three arguments straight through, and nests two
 * Parcelable enums. Each enum writes itself to a Parcel as its constant name and reads back by
 * calling valueOf on that string. Each enum exposes CREATOR as a static field so the Android
 * Parcel machinery can find it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * List adapter built on [DelegatingListAdapter]
 */
class ChoiceListAdapter(
    callback: DiffUtil.ItemCallback<Row>,
    areItemsTheSame: (old: Row, new: Row) -> Boolean,
    selector: ListItemSelector
) : DelegatingListAdapter(
    callback, areItemsTheSame, selector
) {

    // The adapter cannot be built without its arguments, so this always throws
    constructor() : this(throw NullPointerException(), throw NullPointerException(), throw NullPointerException())

    /**
     * Available actions
     */
    enum class PaymentAction : Parcelable {

        // The constant names are the parcel format, so renaming one makes valueOf throw
        // IllegalArgumentException for parcels written under the old name.
        ADD_INN, SEARCH_INN, PAY_BY_ORDER;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the name is written and flags are ignored, so reordering the constants leaves
            // the format unchanged.
            dest.writeString(name)
        }

        class PaymentActionCreator : Parcelable.Creator<PaymentAction> {

            override fun newArray(size: Int): Array<PaymentAction?> = arrayOfNulls(size)

            /**
             * A null string throws NullPointerException through !!, and an unknown name throws
             * from valueOf.
             */
            override fun createFromParcel(parcel: Parcel): PaymentAction =
                PaymentAction.valueOf(parcel.readString()!!)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PaymentAction> = PaymentActionCreator()

        }
    }

    /**
     * Available buttons
     */
    enum class DialogButton : Parcelable {

        /**
         * Uses the same name-based format as PaymentAction, so renaming these constants has the
         * same effect.
         */
        FIRST_BUTTON, SECOND_BUTTON;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class DialogButtonCreator : Parcelable.Creator<DialogButton> {

            override fun newArray(size: Int): Array<DialogButton?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): DialogButton =
                DialogButton.valueOf(parcel.readString()!!)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DialogButton> = DialogButtonCreator()

        }
    }
}
