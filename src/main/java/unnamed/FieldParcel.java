/*
 * Reads and writes values on an android Parcel in a framed field layout. beginField writes a
 * placeholder size and the field id, and the field's values follow. endField, which the next
 * beginField calls, patches the size with the frame's byte length. On reading, seekField walks
 * frames from start toward end and leaves the parcel just after the matching field's header, so
 * the typed read methods return that field's values. beginNested opens a reader over the current
 * frame that shares the three method caches. Reads must follow the same order and types as the
 * matching writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class FieldParcel extends ParcelReader {

    public final Parcel parcel;
    /**
     * Parcel offset where this reader's frames begin. position equal to start means no field has
     * been sought yet.
     */
    public final int start;
    /**
     * Exclusive offset at which frame scanning stops.
     */
    public final int end;
    /**
     * Grows by two spaces per nesting level.
     */
    public final String indent;

    /**
     * Offset of the next unread frame header while seeking.
     */
    public int position;
    // Start offset of each written field, keyed by field id
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Id of the field whose size slot endField will patch; -1 means no field is open.
     */
    public int pendingKey = -1;
    /**
     * Id read from the most recent frame header; -1 before any header is read.
     */
    public int fieldId = -1;

    public FieldParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new MethodCache<String, Method>(), new MethodCache<String, Method>(), new MethodCache<String, Class>());
    }

    public FieldParcel(Parcel parcel, int start, int end, String indent, MethodCache<String, Method> readCache, MethodCache<String, Method> writeCache, MethodCache<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    @Override
    public final FieldParcel beginNested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int nestedEnd = this.position;
        // Before any seek there is no current frame, so the nested reader inherits the parent's
        // end.
        if(nestedEnd == this.start) {
            nestedEnd = this.end;
        }

        String nestedIndent = TextJoiner.join(new StringBuilder(), this.indent, "  ");
        return new FieldParcel(parcel, dataPosition, nestedEnd, nestedIndent, this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean readBoolean() {
        // Any nonzero int reads as true, and writeBoolean writes 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // A negative length marks null, matching the -1 written by writeByteArray.
        if(length < 0) {
            return null;
        }

        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean seekField(int id) {
        int current;
        while(true) {
            current = this.position;
            if(current >= this.end) {
                break;
            }

            int currentId = this.fieldId;
            if(currentId == id) {
                return true;
            }

            if(String.valueOf(currentId).compareTo(String.valueOf(id)) <= 0) {
                Parcel parcel = this.parcel;
                int fieldStart = this.position;
                // Jumps to the frame header, reads its size and id, and leaves the parcel at the
                // field's first value.
                parcel.setDataPosition(fieldStart);
                int fieldSize = parcel.readInt();
                this.fieldId = parcel.readInt();
                // The frame size includes its 8-byte header, so start plus size is the next frame.
                // A frame at 100 holding one int has size 12, putting the next header at 112.
                this.position = fieldStart + fieldSize;
                continue;
            }

            break;
        }

        // Reached when the end is passed or scanning stops, and true only if the last header read
        // carries the requested id.
        return this.fieldId == id;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Uses this class's loader to resolve the Parcelable's class.
        return this.parcel.readParcelable(FieldParcel.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void beginField(int key) {
        // Closes the previous field first so its size slot is patched before the new frame begins.
        this.endField();
        this.pendingKey = key;
        int position = this.parcel.dataPosition();
        this.positions.put(key, position);
        // Placeholder for the frame size, overwritten later by endField.
        this.writeInt(0);
        this.writeInt(key);
    }

    @Override
    public final void writeBoolean(boolean flag) {
        int value;
        Parcel parcel = this.parcel;
        if(flag) {
            value = 1;
        }
        else {
            value = 0;
        }

        parcel.writeInt(value);
    }

    @Override
    public final void writeByteArray(byte[] byteArray) {
        Parcel parcel = this.parcel;
        if(byteArray != null) {
            int length = byteArray.length;
            parcel.writeInt(length);
            parcel.writeByteArray(byteArray);
            return;
        }

        parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    // Patches the size slot of the field currently being written
    public final void endField() {
        // Nothing is patched until a field has been begun. The last field's size is patched only
        // when endField is called directly.
        int key = this.pendingKey;
        if(key >= 0) {
            int position = this.positions.get(key);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(position);
            // Writes the distance from the frame start to the current end, header included; for
            // example 112 - 100 = 12.
            parcel.writeInt(dataPosition - position);
            // Restores the write position so later writes continue after the field.
            parcel.setDataPosition(dataPosition);
        }
    }
}
