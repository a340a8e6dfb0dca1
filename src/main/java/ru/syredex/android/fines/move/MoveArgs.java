/*
 * Parcelable pair of a numeric id and a move type, compared by value and rebuilt from a parcel by
 * its nested creator.
 */
package ru.syredex.android.fines.move;

import android.os.Parcel;
import android.os.Parcelable;

public final class MoveArgs implements Parcelable {
    public static final Parcelable.Creator<MoveArgs> CREATOR = new MoveArgsCreator();
    public final long id;
    public final MoveToPaidUseCase.MoveType type;

    public MoveArgs(long id, MoveToPaidUseCase.MoveType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveArgs)) {
            return false;
        }
        MoveArgs other = (MoveArgs) obj;
        // Enum constants are singletons, so reference comparison of type is exact.
        return this.id == other.id && this.type == other.type;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, keeping equal args at equal hashes; a
        // null type throws here.
        return (Long.hashCode(this.id) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Args(id=" + this.id + ", type=" + this.type + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        // The type is stored by name, so createFromParcel must read the long first and then the
        // string.
        parcel.writeString(this.type.name());
    }

    public static final class MoveArgsCreator implements Parcelable.Creator<MoveArgs> {
        @Override
        public final MoveArgs createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name with no matching constant.
            return new MoveArgs(parcel.readLong(), MoveToPaidUseCase.MoveType.valueOf(parcel.readString()));
        }

        @Override
        public final MoveArgs[] newArray(int size) {
            return new MoveArgs[size];
        }
    }
}
