/*
 * Screen arguments holding one OperationType, passed as a Parcelable. The enum is written to the
 * parcel by name and read back with valueOf, so a parcel stays readable only while the constant
 * keeps that name. Equality and hashing both depend only on screenType.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenArgs implements Parcelable {
    public static final Parcelable.Creator<ScreenArgs> CREATOR = new ArgsCreator();
    public final OperationType screenType;

    public static final class ArgsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // valueOf throws if the stored name matches no constant.
            return new ScreenArgs(OperationType.valueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int i) {
            // Parcelable.Creator needs this to create typed arrays; the slots start null.
            return new ScreenArgs[i];
        }


    }

    public ScreenArgs(OperationType screenType) {
        this.screenType = screenType;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no contents flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenArgs)) {
            return false;
        }
        ScreenArgs screenArgs = (ScreenArgs) other;
        return this.screenType == screenArgs.screenType;
    }

    @Override
    public final int hashCode() {
        return this.screenType.hashCode();
    }

    @Override
    public final String toString() {
        return "Args(screenType=" + this.screenType + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with createFromParcel, which reads exactly one string.
        parcel.writeString(this.screenType.name());
    }
}
