/*
 * Millisecond time value that also keeps microseconds and seconds. The public constructor derives
 * both from ms. The serializer always writes ms, but writes us and seconds only when the writer
 * asks for them or they differ from the derived values. On reading, any missing field is derived
 * again from ms through the presence-mask constructor.
 */
package unnamed;

public final class Time {
    public static final Companion Companion = new Companion();
    public final long ms;
    public final long seconds;
    public final long us;

    public static final class Companion {
        public final TypedCodec<Time> serializer() {
            return TimeSerializer.INSTANCE;
        }
    }

    @InternalApi
    public static final class TimeSerializer implements StructSerializer {
        public static final TimeSerializer INSTANCE;
        private static final TypeDescriptor descriptor;

        static {
            TimeSerializer timeSerializer = new TimeSerializer();
            INSTANCE = timeSerializer;
            // The 3 is the element count and matches the three addElement calls; ms is the only
            // element without the true flag, and it is the one the mask constructor requires.
            PluginDescriptor pluginDescriptor = new PluginDescriptor("com.google.firebase.sessions.Time", timeSerializer, 3);
            pluginDescriptor.addElement("ms", false);
            pluginDescriptor.addElement("us", true);
            pluginDescriptor.addElement("seconds", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final TypedCodec<?>[] childSerializers() {
            LongCodec longCodec = LongCodec.INSTANCE;
            // The codec order matches the element indexes: 0 ms, 1 us, 2 seconds.
            return new TypedCodec[]{longCodec, longCodec, longCodec};
        }

        @Override
        public final TypeDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(BaseSession worker) {
            TypeDescriptor desc = descriptor;
            var type = worker.withSession(desc);
            boolean z = true;
            int i = 0;
            long j = 0;
            long j2 = 0;
            long j3 = 0;
            // Elements can arrive in any order; each one read sets its bit in i (1 for ms, 2 for
            // us, 4 for seconds), and -1 ends the loop.
            while (z) {
                int indexOf = type.indexOf(desc);
                if (indexOf == -1) {
                    z = false;
                } else if (indexOf == 0) {
                    j3 = type.readLongValue(desc, 0);
                    i |= 1;
                } else if (indexOf == 1) {
                    j2 = type.readLongValue(desc, 1);
                    i |= 2;
                } else if (indexOf == 2) {
                    j = type.readLongValue(desc, 2);
                    i |= 4;
                } else {
                    throw new UnknownFieldException(indexOf);
                }
            }
            type.flush(desc);
            // The values are passed in order ms, us, seconds. For example, reading only ms=2500
            // gives mask 1, so us becomes 2500000 and seconds becomes 2.
            return new Time(i, j3, j2, j);
        }

        @Override
        public final void serialize(BaseSession worker, Object obj) {
            Time time = (Time) obj;
            time.getClass();
            TypeDescriptor desc = descriptor;
            var type = worker.beginWrite(desc);
            long j = time.ms;
            long j2 = time.seconds;
            long j3 = time.us;
            type.writeLong(desc, 0, j);
            // With ms=2500, us is written only when it is not 2500000 or when hasPending reports
            // true.
            if (type.hasPending(desc) || j3 != j * 1000) {
                type.writeLong(desc, 1, j3);
            }
            // Same rule for seconds: with ms=2500 it is skipped when it is 2, because integer
            // division gives 2500/1000 = 2.
            if (type.hasPending(desc) || j2 != j / 1000) {
                type.writeLong(desc, 2, j2);
            }
            type.flush(desc);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Time)) {
            return false;
        }
        Time time = (Time) obj;
        // Equality and hashCode look only at ms, so two values with the same ms are equal even if
        // us or seconds differ.
        if (this.ms != time.ms) {
            return false;
        }
        return true;
    }

    /**
     * Derives us and seconds; seconds truncates, so 1999 ms gives 1 second.
     */
    public Time(long j) {
        this.ms = j;
        this.us = 1000 * j;
        this.seconds = j / 1000;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.ms);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("Time(ms="), this.ms, ')');
    }

    /**
     * A mask without bit 1 means ms was never read, and construction stops with the missing-fields
     * error.
     */
    public Time(int i, long j, long j2, long j3) {
        if (1 != (i & 1)) {
            FieldPresence.throwMissingFields(i, 1, TimeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ms = j;
        // Bits 2 and 4 choose between the stored value and one derived from ms, which matches the
        // derivation in the one-argument constructor.
        if ((i & 2) == 0) {
            this.us = j * 1000;
        } else {
            this.us = j2;
        }
        if ((i & 4) == 0) {
            this.seconds = j / 1000;
        } else {
            this.seconds = j3;
        }
    }
}
