/*
 * Parcelable value holding an IntentSender, an Intent and two int flag fields. writeToParcel and
 * CREATOR read and write the same order: sender, intent, flags, flagsMask. Changing one side
 * requires the same change on the other.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentHolder implements Parcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new Parcelable.Creator() {

        public final Object createFromParcel(Parcel parcel) {
            Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
            // getClass() throws NullPointerException when the parcel held a null sender; a null
            // intent is not checked.
            sender.getClass();
            // Java evaluates arguments left to right, so the two readInt calls yield flags and
            // then flagsMask, matching writeToParcel.
            return new PendingIntentHolder((IntentSender)sender, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
        }

        public final Object[] newArray(int size) {
            return new PendingIntentHolder[size];
        }
    };

    public final IntentSender sender;
    public final Intent intent;
    public final int flags;
    public final int flagsMask;

    public PendingIntentHolder(IntentSender sender, Intent intent, int flags, int flagsMask) {
        this.sender = sender;
        this.intent = intent;
        this.flags = flags;
        this.flagsMask = flagsMask;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int parcelFlags) {
        // Both objects are cast to Parcelable and written with the caller's parcelFlags.
        dest.writeParcelable((Parcelable)this.sender, parcelFlags);
        dest.writeParcelable((Parcelable)this.intent, parcelFlags);
        dest.writeInt(this.flags);
        dest.writeInt(this.flagsMask);
    }
}
