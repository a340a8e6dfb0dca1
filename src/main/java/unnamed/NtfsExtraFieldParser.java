/*
 * Callback for one attribute of a zip NTFS extra field, given its tag and size. Tag 1 must appear
 * once with size 24 and is read as three values, in order, into mtime, atime and ctime. Other tags
 * are skipped without reading.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NtfsExtraFieldParser implements Function2 {
    public final ObjectRef2 atime;
    public final ObjectRef2 ctime;
    public final dc9 reader;
    public final ObjectRef2 mtime;

    public NtfsExtraFieldParser(dc9 dc9Var, ObjectRef2 objectRef2, ObjectRef2 objectRef22, ObjectRef2 objectRef23) {
        this.mtime = objectRef2;
        this.reader = dc9Var;
        this.atime = objectRef22;
        this.ctime = objectRef23;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        long longValue = ((Long) obj2).longValue();
        if (intValue == 1) {
            ObjectRef2 objectRef2 = this.mtime;
            // A non-null mtime means tag 1 was already seen. The error is reported through
            // CancellationLogger.a and null is returned instead of Unit.
            if (objectRef2.a != null) {
                CancellationLogger.a("bad zip: NTFS extra attribute tag 0x0001 repeated");
                return null;
            }
            // Any other size is rejected before reading, so this callback never consumes a
            // malformed block.
            if (longValue == 24) {
                dc9 dc9Var = this.reader;
                objectRef2.a = dc9Var.q();
                this.atime.a = dc9Var.q();
                this.ctime.a = dc9Var.q();
            } else {
                CancellationLogger.a("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                return null;
            }
        }
        return Unit.INSTANCE;
    }
}
