/*
 * Serializes and rebuilds UserAttribute objects through a tagged-field Parcel layout. write opens
 * a header, emits each field as an id/size pair followed by its value, and closes the header.
 * createFromParcel reads up to the header's end position, dispatches on the field id in each tag,
 * and skips ids it does not know. Boxed Long and Double values are written only when non-null and
 * come back as null when absent or zero-sized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoParcelCreator implements Parcelable.Creator {
    public static void write(UserAttribute instance, Parcel out) {
        // The value returned here must be handed to endHeader once every field has been written,
        // so the two calls stay paired.
        int header = ParcelFieldWriter.beginHeader(out, 20293);
        int i = instance.type;
        // Field id 1 is declared with a payload size of 4 bytes, matching the single writeInt that
        // follows.
        ParcelFieldWriter.writeIntPair(out, 1, 4);
        out.writeInt(i);
        ParcelFieldWriter.writeString(out, 2, instance.name);
        long j = instance.timestamp;
        ParcelFieldWriter.writeIntPair(out, 3, 8);
        out.writeLong(j);
        Long l = instance.longValue;
        // Field 4 is left out entirely when longValue is null, so the reader keeps l at null.
        if (l != null) {
            ParcelFieldWriter.writeIntPair(out, 4, 8);
            out.writeLong(l.longValue());
        }
        // No field 5 is written by this method, although createFromParcel accepts one.
        ParcelFieldWriter.writeString(out, 6, instance.stringValue);
        ParcelFieldWriter.writeString(out, 7, instance.extraData);
        Double d = instance.doubleValue;
        if (d != null) {
            ParcelFieldWriter.writeIntPair(out, 8, 8);
            out.writeDouble(d.doubleValue());
        }
        ParcelFieldWriter.endHeader(out, header);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAttribute[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // d is the data position where this object's fields end; the loop below reads tags until
        // that point.
        int d = ParcelFieldReader.readHeader(in);
        int i = 0;
        String str = null;
        Long l = null;
        long j = 0;
        // f stays null unless the parcel carries a field 5.
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d2 = null;
        while (in.dataPosition() < d) {
            int i2 = in.readInt();
            // Casting to char keeps only the low 16 bits of the tag as the field id; the full tag
            // is still passed on to each reader call.
            switch ((char) i2) {
                case 1:
                    i = ParcelFieldReader.readInt(in, i2);
                    break;
                case 2:
                    str = ParcelFieldReader.readString(in, i2);
                    break;
                case 3:
                    j = ParcelFieldReader.readLong(in, i2);
                    break;
                case 4:
                    int x = ParcelFieldReader.readSize(in, i2);
                    // A size of 0 marks an empty Long and yields null. Otherwise validateSize
                    // checks the size against 8 before the long is read.
                    if (x != 0) {
                        ParcelFieldReader.validateSize(in, x, 8);
                        l = Long.valueOf(in.readLong());
                        break;
                    } else {
                        l = null;
                        break;
                    }
                case 5:
                    f = ParcelFieldReader.readFloat(in, i2);
                    break;
                case 6:
                    str2 = ParcelFieldReader.readString(in, i2);
                    break;
                case 7:
                    str3 = ParcelFieldReader.readString(in, i2);
                    break;
                case 8:
                    int x2 = ParcelFieldReader.readSize(in, i2);
                    if (x2 != 0) {
                        ParcelFieldReader.validateSize(in, x2, 8);
                        d2 = Double.valueOf(in.readDouble());
                        break;
                    } else {
                        d2 = null;
                        break;
                    }
                default:
                    // Unknown ids are skipped rather than treated as errors, so parcels carrying
                    // extra fields still parse.
                    ParcelFieldReader.skipUnknownField(in, i2);
                    break;
            }
        }
        // Called with the same end position that readHeader returned.
        ParcelFieldReader.finishHeader(in, d);
        return new UserAttribute(i, str, j, l, f, str2, str3, d2);
    }
}
