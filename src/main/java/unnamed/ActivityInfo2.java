/*
 * Carries an activity's identifying values (an int id, the canonical class name and the launch
 * intent) as a parcelable value object, built from a live activity through fromActivity and
 * written to a parcel as numbered fields. Equality compares all three values, while the hash uses
 * only the int.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityInfo2 extends SafeParcelableBase {
    public static final Parcelable.Creator<ActivityInfo2> CREATOR = new ActivityInfo2Creator();
    public final String className;
    public final Intent intent;
    public final int taskId;

    public ActivityInfo2(int i, String str, Intent intent) {
        this.taskId = i;
        this.className = str;
        this.intent = intent;
    }

    public static ActivityInfo2 fromActivity(Activity activity) {
        // The id is this activity instance's hashCode. getCanonicalName returns null for anonymous
        // and local classes, so className can be null.
        return new ActivityInfo2(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityInfo2)) {
            return false;
        }
        ActivityInfo2 activityInfo2 = (ActivityInfo2) obj;
        return this.taskId == activityInfo2.taskId && Objects.equals(this.className, activityInfo2.className) && Objects.equals(this.intent, activityInfo2.intent);
    }

    @Override
    public final int hashCode() {
        // Equal objects always share taskId, so hashing on it alone stays consistent with equals.
        return this.taskId;
    }

    @Override // unnamed.SafeParcelableBase
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value is handed to endHeader after all fields are written. Field ids 1 to 3
        // tag each value in the stream, so renumbering them changes the written format.
        int writeControlWithInt = ParcelWriter.writeControlWithInt(parcel, 20293);
        ParcelWriter.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.taskId);
        ParcelWriter.writeString(parcel, 2, this.className);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, i);
        ParcelWriter.endHeader(parcel, writeControlWithInt);
    }
}
