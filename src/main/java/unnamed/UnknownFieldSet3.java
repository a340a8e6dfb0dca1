/*
 * Immutable holder for a SortedFlagSet, compared by its flags, with a parser that builds one from
 * a FlagReader. fromReader reads a count, then for each entry a header long whose low 3 bits give
 * the value type and whose upper bits give an id delta, followed by a payload for that type. A
 * negative count, an id past the limit or an unknown type logs an error and returns null.
 */
package unnamed;

public final class UnknownFieldSet3 {
    public static final UnknownFieldSet3 EMPTY;
    public final SortedFlagSet flags;

    static {
        int defaultLength = SortedFlagSet.DEFAULT_LENGTH;
        // Shared instance wrapping RegularSortedSet.EMPTY.
        EMPTY = new UnknownFieldSet3(RegularSortedSet.EMPTY);
    }

    public UnknownFieldSet3(SortedFlagSet flagSet) {
        this.flags = flagSet;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnknownFieldSet3) && this.flags.equals(((UnknownFieldSet3) obj).flags);
    }

    @Override
    public final int hashCode() {
        SortedFlagSet flagSet = this.flags;
        flagSet.getClass();
        return SetHashing.hashOf(flagSet);
    }

    public static UnknownFieldSet3 fromReader(FlagReader reader) {
        int count = reader.readInt();
        // A count of zero skips the loop and yields an empty set.
        if (count >= 0) {
            int defaultLength = SortedFlagSet.DEFAULT_LENGTH;
            SortedFlagSet.Builder builder = new SortedFlagSet.Builder<>(FlagOrdering.INSTANCE);
            // Starting at 0 makes the first delta an absolute id.
            long previousId = 0L;
            for (int i = 0; i < count; i++) {
                long header = reader.readLong();
                int headerBits = (int) header;
                // The upper bits hold the id as a delta to the previous entry; zero means an inline name follows
                long idDelta = header >>> 3;
                long id;
                String name;
                if (idDelta == 0L) {
                    name = reader.readString();
                    id = 0L;
                } else {
                    // Example: previousId 10 and header 42 give delta 42>>>3 = 5, so id 15, and
                    // type 42&7 = 2, so a long payload follows.
                    id = idDelta + previousId;
                    // The bound is 2^61 − 1, the largest value a 61-bit field holds.
                    if (id > 2305843009213693951L) {
                        ParseLog.error("Flag name larger than max size");
                        return null;
                    }
                    name = null;
                }
                // Types 0 and 1 carry no payload, 2 a long, 3 a double, 4 a string and 5 bytes; 6
                // and 7 are rejected.
                int type = headerBits & 7;
                FlagEntry entry;
                if (type == 0 || type == 1) {
                    entry = new FlagEntry(id, name, type, 0L, null);
                } else if (type == 2) {
                    entry = new FlagEntry(id, name, type, reader.readLong(), null);
                } else if (type == 3) {
                    // Raw bits keep the double's exact bit pattern, NaN payloads included, in the
                    // long slot.
                    entry = new FlagEntry(id, name, type, Double.doubleToRawLongBits(reader.readDouble()), null);
                } else if (type == 4) {
                    entry = new FlagEntry(id, name, type, 0L, reader.readString());
                } else if (type == 5) {
                    entry = new FlagEntry(id, name, type, 0L, reader.readBytes());
                } else {
                    int length = String.valueOf(type).length();
                    ParseLog.error(StringHelper.build(type, "Unrecognized flag type ", new StringBuilder(length + 23)));
                    return null;
                }
                long entryId = entry.id;
                // Named entries have id 0 and leave previousId alone, so after id 5, a named entry
                // and delta 3 the next id is 8.
                if (entryId != 0L) {
                    previousId = entryId;
                }
                builder.add(entry);
            }
            return new UnknownFieldSet3(builder.build());
        }
        // Reached only when the count is negative.
        ParseLog.error("Negative number of flags");
        return null;
    }
}
