/*
 * Keeps field entries in an end map and offers static helpers that write one field element and
 * count its encoded size, using zigzag encoding for the signed types and a start and an end tag
 * around groups. The instance method a() walks every stored value and handles tkd values, then
 * calls a() on the storage and sets b so the walk happens once. b() iterates the entries, and
 * equals and hashCode depend only on the storage.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class jkd {
    /**
     * Built through the int constructor, so a() has already run on this shared instance and b is
     * true.
     */
    public static final jkd d = new jkd(0);
    /**
     * Set at the end of a(), after which later calls to a() return at once.
     */
    public boolean b;
    /**
     * When set, b() wraps its iterator in pld; clone() copies this flag.
     */
    public boolean c;
    public final end a;

    /**
     * a() runs here, so instances from this constructor start with b set; the second a() call
     * returns at once because the first one set b.
     */
    public jkd(int i) {
        end storage = new end();
        a = storage;
        a();
        a();
    }

    /**
     * Leaves b and c false and runs nothing else; clone() uses this form.
     */
    public jkd() {
        a = new end();
    }

    // Writes one field element, tag included; groups are framed by start and end tags.
    public static void d(akd writer, cod type, int number, Object value) {
        // Non-group types write their tag with the wire type from type.zzb() and then the value
        // chosen by ordinal; groups skip this block and are written after the switch.
        if (type != cod.GROUP) {
            writer.f(number, type.zzb());
            dod javaType = dod.INT;
            // Case numbers follow cod ordinals and pair with the cases in e, which counts the
            // bytes each case here writes.
            switch (type.ordinal()) {
                case 0:
                    // Doubles and floats are written as their raw IEEE 754 bit patterns, so NaN
                    // payloads are kept unchanged.
                    writer.y(Double.doubleToRawLongBits((Double) value));
                    return;
                case 1:
                    writer.w(Float.floatToRawIntBits((Float) value));
                    return;
                case 2:
                case 3:
                    writer.x((Long) value);
                    return;
                case 4:
                    writer.u((Integer) value);
                    return;
                case 5:
                    writer.y((Long) value);
                    return;
                case 6:
                    writer.w((Integer) value);
                    return;
                case 7:
                    // A boolean takes one byte, 1 for true and 0 for false, which matches the size
                    // of 1 that e reports.
                    writer.t(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // A value for this type may already be a kjd, which is written as it is; any
                    // other value must be a String, or the cast throws.
                    if (value instanceof kjd) {
                        writer.o((kjd) value);
                        return;
                    }
                    writer.z((String) value);
                    return;
                case 9:
                    ((omd) value).c(writer);
                    return;
                case 10:
                    writer.s((omd) value);
                    return;
                case 11: {
                    if (value instanceof kjd) {
                        writer.o((kjd) value);
                        return;
                    }
                    // For a raw byte array the length is passed first, then the bytes.
                    byte[] bs = (byte[]) value;
                    writer.p(bs.length, bs);
                    return;
                }
                case 12:
                    writer.v((Integer) value);
                    return;
                case 13:
                    if (value instanceof vkd) {
                        writer.u(((vkd) value).zza());
                        return;
                    }
                    writer.u((Integer) value);
                    return;
                case 14:
                    writer.w((Integer) value);
                    return;
                case 15:
                    writer.y((Long) value);
                    return;
                case 16: {
                    int sint32 = (Integer) value;
                    // Zigzag maps signed values to unsigned ones so small negatives stay small: (n
                    // >> 31) ^ (2n) turns 0, -1, 1 and -2 into 0, 1, 2 and 3.
                    writer.v(sint32 >> 31 ^ sint32 + sint32);
                    return;
                }
                case 17: {
                    long sint64 = (Long) value;
                    // Applies the same zigzag mapping on 64 bits, with >> 63 spreading the sign.
                    writer.x(sint64 >> 63 ^ sint64 + sint64);
                    return;
                }
                default:
                    return;
            }
        }
        omd message = (omd) value;
        // A group is framed by a tag with wire type 3 before the message and the same field number
        // with wire type 4 after it.
        writer.f(number, 3);
        message.c(writer);
        writer.f(number, 4);
    }

    // Serialized size of one field element, tag included.
    public static int e(cod type, int number, Object value) {
        // Shifting the field number left by three leaves the low bits for the wire type. Groups
        // count this tag twice because d writes both a start tag and an end tag.
        int tagSize = akd.a(number << 3);
        if (type == cod.GROUP) {
            tagSize += tagSize;
        }
        cod fieldType = cod.DOUBLE;
        dod javaType = dod.INT;
        switch (type.ordinal()) {
            case 0: {
                ((Double) value).getClass();
                boolean checks = akd.b;
                // Fixed-width kinds cost the tag plus 8, 4 or 1 bytes whatever the value is; the
                // getClass() call only enforces the cast and a non-null value.
                return tagSize + 8;
            }
            case 1: {
                ((Float) value).getClass();
                boolean checks = akd.b;
                return tagSize + 4;
            }
            case 2:
            case 3:
                return tagSize + akd.b((Long) value);
            case 4:
                return tagSize + akd.b(((Integer) value).intValue());
            case 5: {
                ((Long) value).getClass();
                boolean checks = akd.b;
                return tagSize + 8;
            }
            case 6: {
                ((Integer) value).getClass();
                boolean checks = akd.b;
                return tagSize + 4;
            }
            case 7: {
                ((Boolean) value).getClass();
                boolean checks = akd.b;
                return tagSize + 1;
            }
            case 8: {
                if (value instanceof kjd) {
                    kjd bytes = (kjd) value;
                    boolean checks = akd.b;
                    int size = bytes.f();
                    // Length-delimited values cost the tag, plus akd.a of the length, plus the
                    // length itself; for a String, that length comes from bod.b.
                    return akd.a(size) + size + tagSize;
                }
                String string = (String) value;
                boolean checks = akd.b;
                int length = bod.b(string);
                return akd.a(length) + length + tagSize;
            }
            case 9:
                return ((omd) value).g() + tagSize;
            case 10: {
                if (value instanceof qld) {
                    int size = ((qld) value).a();
                    return akd.a(size) + size + tagSize;
                }
                return tagSize + akd.c((omd) value);
            }
            case 11: {
                if (value instanceof kjd) {
                    kjd bytes = (kjd) value;
                    boolean checks = akd.b;
                    int size = bytes.f();
                    return akd.a(size) + size + tagSize;
                }
                byte[] array = (byte[]) value;
                boolean checks = akd.b;
                int length = array.length;
                return akd.a(length) + length + tagSize;
            }
            case 12:
                return akd.a((Integer) value) + tagSize;
            case 13:
                return (value instanceof vkd ? akd.b(((vkd) value).zza()) : akd.b(((Integer) value).intValue())) + tagSize;
            case 14: {
                ((Integer) value).getClass();
                boolean checks = akd.b;
                return tagSize + 4;
            }
            case 15: {
                ((Long) value).getClass();
                boolean checks = akd.b;
                return tagSize + 8;
            }
            case 16: {
                int sint32 = (Integer) value;
                // Zigzag is applied before sizing, so the count matches what d writes for the same
                // value.
                return akd.a(sint32 >> 31 ^ sint32 + sint32) + tagSize;
            }
            case 17: {
                long sint64 = (Long) value;
                return akd.b(sint64 >> 63 ^ sint64 + sint64) + tagSize;
            }
            default:
                InternalLogger.log("There is no way to get here, but the compiler thinks otherwise.");
                // Any other ordinal is logged and counts only the tag.
                return tagSize;
        }
    }

    public static boolean f(Map.Entry entry) {
        ((ikd) entry.getKey()).e();
        throw null;
    }

    public static final int g(Map.Entry entry) {
        ikd key = (ikd) entry.getKey();
        entry.getValue();
        key.e();
        throw null;
    }

    public final void a() {
        // Once b is set the whole walk is skipped, so repeated calls, like the two in the int
        // constructor, do nothing more.
        if (this.b) {
            return;
        }
        end storage = this.a;
        int size = storage.b;
        // Entries are walked in two places, the indexed range below storage.b and then the
        // collection from storage.c(), so every tkd value in either is handled.
        for (int i = 0; i < size; i++) {
            Object value = storage.b(i).b;
            if (value instanceof tkd) {
                tkd message = (tkd) value;
                zmd.c.a(message.getClass()).e(message);
                message.l();
            }
        }
        Iterator iterator = storage.c().iterator();
        while (iterator.hasNext()) {
            Object value = ((Map.Entry) iterator.next()).getValue();
            if (value instanceof tkd) {
                tkd message = (tkd) value;
                zmd.c.a(message.getClass()).e(message);
                message.l();
            }
        }
        // The storage's own a() runs only after every value is handled, and b is set last, so an
        // exception partway through leaves b false and a later call repeats the walk.
        storage.a();
        this.b = true;
    }

    public final Iterator b() {
        end storage = this.a;
        // An empty storage returns the shared empty iterator without calling entrySet().
        if (storage.isEmpty()) {
            return Collections.emptyIterator();
        }
        // With c set, the entry-set iterator is wrapped in pld; otherwise it is returned directly.
        if (c) {
            return new pld(((hnd) storage.entrySet()).iterator());
        }
        return ((hnd) storage.entrySet()).iterator();
    }

    /**
     * Returns true only when both the indexed range and storage.c() hold no entries; any entry is
     * passed to f, which does not return.
     */
    public final boolean c() {
        ind storage = this.a;
        if (storage.b > 0) {
            f(storage.b(0));
            throw null;
        }
        Iterator iterator = storage.c().iterator();
        if (iterator.hasNext()) {
            f((Map.Entry) iterator.next());
            throw null;
        }
        return true;
    }

    @Override
    public final Object clone() {
        // The copy comes from the no-argument constructor, so its b starts false whatever this
        // instance's b is; c is copied over only when there are no entries.
        jkd copy = new jkd();
        ind storage = this.a;
        if (storage.b > 0) {
            ((ikd) storage.b(0).a).f();
            throw null;
        }
        Iterator iterator = storage.c().iterator();
        if (!iterator.hasNext()) {
            copy.c = c;
            return copy;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        ikd key = (ikd) entry.getKey();
        entry.getValue();
        key.f();
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof jkd)) {
            return false;
        }
        jkd other = (jkd) o;
        // b and c are ignored, so two instances with equal storage are equal even when a() has run
        // on only one of them.
        return a.equals(other.a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }
}
