/*
 * Parcelable argument holding one flag, isFromSettings, which the no-argument constructor sets to
 * false. The flag is written to a parcel as an int and read back by ArgsCreator, which treats any
 * nonzero int as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsArgs2 implements Parcelable {
    public static final Parcelable.Creator<SettingsArgs2> CREATOR = new ArgsCreator();
    public final boolean isFromSettings;

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public SettingsArgs2() {
        this(false);
    }

    public SettingsArgs2(boolean isFromSettings) {
        this.isFromSettings = isFromSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsArgs2)) {
            return false;
        }
        return this.isFromSettings == ((SettingsArgs2) obj).isFromSettings;
    }

    @Override
    public final int hashCode() {
        // Depends only on the flag, matching equals.
        return Boolean.hashCode(this.isFromSettings);
    }

    @Override
    public final String toString() {
        return "Args(isFromSettings=" + this.isFromSettings + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // The boolean is written as an int: 1 for true, 0 for false.
        dest.writeInt(this.isFromSettings ? 1 : 0);
    }

    public static final class ArgsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            in.getClass();
            // Reads must follow the order of writeToParcel, which is a single int.
            return new SettingsArgs2(in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SettingsArgs2[size];
        }
    }
}
