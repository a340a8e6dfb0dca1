/*
 * Writes values into a Parcel as tagged fields, plus one drawing helper. Every write method except
 * writeIntPair calls beginHeader, writes one value with the matching Parcel method and calls
 * endHeader, so each field is an int with the field id, an int with the data's byte length, then
 * the data. A null value writes nothing, leaving the field absent. writeByteArrays and the
 * Parcelable array and list methods write an element count first.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SafeParcelWriter {

    /**
     * Draws the items top to bottom: each node draws at the current origin, then the canvas moves
     * down by its height. Nothing restores the canvas, so it ends shifted by the sum of heights,
     * e.g. 40 + 60 = 100.
     */
    public static final void drawChildren(Executor2 executor, DrawingCanvas canvas, BaseSession session, float v,
                                          DrawParams drawParams, SessionConfigs cfg, BaseSession baseSession) {
        ArrayList items = executor.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            DrawingItem item = (DrawingItem) items.get(i);
            item.node.draw(canvas, session, v, drawParams, cfg, baseSession);
            canvas.translate(0f, item.node.getHeight());
        }
    }

    public static void writeBundle(Parcel parcel, int fieldId, Bundle bundle) {
        // A null bundle returns before beginHeader, so not even a header is written; every null
        // check below works the same way.
        if (bundle == null) {
            return;
        }
        int sizePos = beginHeader(parcel, fieldId);
        parcel.writeBundle(bundle);

        endHeader(parcel, sizePos);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] byteArray) {
        if (byteArray == null) {
            return;
        }
        int sizePos = beginHeader(parcel, fieldId);
        parcel.writeByteArray(byteArray);

        endHeader(parcel, sizePos);
    }

    public static void writeByteArrays(Parcel parcel, int fieldId, byte[][] byteArrayArray) {
        if (byteArrayArray == null) {
            return;
        }
        int index = beginHeader(parcel, fieldId);
        int N = byteArrayArray.length;
        // The count comes first so a reader knows how many arrays follow.
        parcel.writeInt(N);
        for (byte[] byteArray : byteArrayArray) {
            parcel.writeByteArray(byteArray);
        }

        endHeader(parcel, index);
    }

    public static void writeBinder(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int sizePos = beginHeader(parcel, fieldId);
        parcel.writeStrongBinder(binder);

        endHeader(parcel, sizePos);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] intArray) {
        if (intArray == null) {
            return;
        }
        int index = beginHeader(parcel, fieldId);
        parcel.writeIntArray(intArray);
        endHeader(parcel, index);
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int sizePos = beginHeader(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);

        endHeader(parcel, sizePos);
    }

    public static void writeString(Parcel parcel, int fieldId, String v) {
        if (v == null) {
            return;
        }
        int sizePos = beginHeader(parcel, fieldId);
        parcel.writeString(v);

        endHeader(parcel, sizePos);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] stringArray) {
        if (stringArray == null) {
            return;
        }
        int sizePos = beginHeader(parcel, fieldId);
        parcel.writeStringArray(stringArray);

        endHeader(parcel, sizePos);
    }

    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] creatorArray, int flags) {
        if (creatorArray == null) {
            return;
        }
        int index = beginHeader(parcel, fieldId);
        int N = creatorArray.length;
        parcel.writeInt(N);
        for (Parcelable creator : creatorArray) {
            if (creator == null) {
                parcel.writeInt(0);
            } else {
                // The slot first takes 1, then is overwritten with the element's byte length: at
                // sizePos 200 the element starts at 204 and ends at 224, leaving 20. A null
                // element gets 0.
                int sizePos = parcel.dataPosition();
                parcel.writeInt(1);
                int startPos = parcel.dataPosition();
                creator.writeToParcel(parcel, flags);
                int endPos = parcel.dataPosition();
                parcel.setDataPosition(sizePos);
                parcel.writeInt(endPos - startPos);
                parcel.setDataPosition(endPos);
            }
        }

        endHeader(parcel, index);
    }

    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }
        int index = beginHeader(parcel, fieldId);
        int N = list.size();
        parcel.writeInt(N);
        for (Object newParcel : list) {
            Parcelable parcelable = (Parcelable) newParcel;
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePos = parcel.dataPosition();
                parcel.writeInt(1);
                int startPos = parcel.dataPosition();
                // Elements always use flags 0, as this method takes none; a non-Parcelable element
                // makes the cast above throw ClassCastException.
                parcelable.writeToParcel(parcel, 0);
                int endPos = parcel.dataPosition();
                parcel.setDataPosition(sizePos);
                parcel.writeInt(endPos - startPos);
                parcel.setDataPosition(endPos);
            }
        }

        endHeader(parcel, index);
    }

    public static void writeIntPair(Parcel parcel, int fieldId, int second) {
        // Packs both into one int, second in the upper 16 bits: fieldId 3 and second 8 give
        // 0x00080003; only this int is written.
        fieldId |= (second << 16);
        parcel.writeInt(fieldId);
    }

    // Writes the field id with a placeholder length and returns the position right after the header.
    public static int beginHeader(Parcel parcel, int fieldId) {
        // The upper 16 bits are all set and the field id sits in the lower 16, e.g. fieldId 2
        // becomes 0xffff0002.
        parcel.writeInt(fieldId | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back to the placeholder written by beginHeader and fills in the length of the written data.
    public static void endHeader(Parcel parcel, int index) {
        int endPos = parcel.dataPosition();
        // index - 4 is the length slot beginHeader wrote: with the header ending at 108 and the
        // data at 120, 12 goes to 104 and the position returns to 120 so later writes append.
        parcel.setDataPosition(index - 4);
        parcel.writeInt(endPos - index);
        parcel.setDataPosition(endPos);
    }
}
