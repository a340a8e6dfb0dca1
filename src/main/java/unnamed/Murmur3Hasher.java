/*
 * Serializable hash-function object with seed 0 that names itself murmur3_128(0); all instances
 * are equal and share one hash code. Its Murmur3Accumulator mixes input in 16-byte blocks into two
 * 64-bit state words and counts the bytes it consumes.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;

public final class Murmur3Hasher extends BaseSession implements Serializable {
    public static final int SEED;

    static {
        SEED = 0;
        // Reading the field makes sure StartupConstants is initialized.
        int defaultValue = StartupConstants.DEFAULT_VALUE;
    }

    public Murmur3Hasher() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type, since the seed is fixed.
        if (obj instanceof Murmur3Hasher) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Murmur3Hasher.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }

    public static final class Murmur3Accumulator extends StreamingHasher {
        public long h1;
        public long h2;
        public int length;

        @Override
        public final void process(ByteBuffer byteBuffer) {
            // Each call consumes exactly 16 bytes as two longs in the buffer's byte order. The
            // caller must supply full blocks, because fewer remaining bytes raise
            // BufferUnderflowException.
            long j = byteBuffer.getLong();
            long j2 = byteBuffer.getLong();
            long j3 = this.h1;
            long jRotateLeft = Long.rotateLeft((-8663945395140668459L) * j, 31) * 5545529020109919103L;
            this.h1 = jRotateLeft ^ j3;
            this.h1 = Long.rotateLeft(this.h1, 27);
            long j5 = this.h2;
            // After each half is multiplied, rotated and xored in, the two state words are added
            // to each other before the times-5-plus-constant step, so every block affects both
            // words.
            this.h1 = ((this.h1 + j5) * 5) + 1390208809;
            long jRotateLeft2 = Long.rotateLeft(5545529020109919103L * j2, 33) * (-8663945395140668459L);
            this.h2 = jRotateLeft2 ^ j5;
            this.h2 = Long.rotateLeft(this.h2, 31);
            long j6 = this.h2 + this.h1;
            this.h2 = (j6 * 5) + 944331445;
            this.length += 16;
        }
    }
}
