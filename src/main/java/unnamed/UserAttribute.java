/*
 * Safe-parcelable named value with a timestamp and extra data, whose value sits in longValue,
 * doubleValue or stringValue. The value constructor picks the field from the runtime type and sets
 * type to 2. getValue returns whichever field is set, and parcel writing goes to
 * AutoParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserAttribute extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new AutoParcelCreator();
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String extraData;

    public UserAttribute(long timestamp, Object value, String name, String extraData) {
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.extraData = extraData;
        // A null value leaves all three value fields null, so getValue returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
            return;
        }
        // The constructor never completes for other types; Integer or Float values are not
        // widened, so callers must pass Long or Double.
        if (!(value instanceof Double)) {
            Failures.fail("User attribute given of un-supported type");
            throw null;
        }
        this.longValue = null;
        this.doubleValue = (Double) value;
        this.stringValue = null;
    }

    /**
     * Checks longValue, then doubleValue, then stringValue and returns the first non-null one, so
     * when several are set the earlier one in that order wins.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        AutoParcelCreator.write(this, parcel);
    }

    /**
     * Hands the builder's timestamp, value, name and extraData to the value constructor, so the
     * same type checks apply.
     */
    public UserAttribute(UserAttributeBuilder userAttributeBuilder) {
        this(userAttributeBuilder.timestamp, userAttributeBuilder.value, userAttributeBuilder.name, userAttributeBuilder.extraData);
    }

    /**
     * Takes fields as given without checks; for type 1 the doubleValue argument is ignored, so
     * 1.5f gives 1.5 and a null float gives null.
     */
    public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String extraData, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1 the double value is taken from the float argument.
        this.doubleValue = type == 1 ? floatValue != null ? floatValue.doubleValue() : null : doubleValue;
        this.stringValue = stringValue;
        this.extraData = extraData;
    }
}
