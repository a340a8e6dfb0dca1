/*
 * Raw memory access built on sun.misc.Unsafe. Byte and boolean access pick fast or slow helpers by
 * the shared hasFastAccess flag. Float and double access go through the Unsafe in storage, reading
 * and writing the values' int and long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends AbstractBackend {
    @Override
    public final void putByte(Object target, long offset, byte value) {
        // The flag is read on every call, so each access follows its current value.
        if (UnsafeMemoryUtil.hasFastAccess) {
            UnsafeMemoryUtil.putByteFast(target, offset, value);
        } else {
            UnsafeMemoryUtil.putByteSlow(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(long address, Object base) {
        return UnsafeMemoryUtil.hasFastAccess
                ? UnsafeMemoryUtil.getBooleanFast(address, base)
                : UnsafeMemoryUtil.getBooleanSlow(address, base);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeMemoryUtil.hasFastAccess) {
            // Booleans are stored as one byte: 1 for true, 0 for false.
            UnsafeMemoryUtil.putByteFast(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeMemoryUtil.putByteSlow(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final float getFloat(long address, Object base) {
        // Reads four bytes as an int and reinterprets them; for example, int bits 0x3F800000 read
        // back as 1.0f.
        return Float.intBitsToFloat(((Unsafe) storage).getInt(base, address));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits folds every NaN into one canonical pattern before the write.
        int intBits = Float.floatToIntBits(value);
        ((Unsafe) storage).putInt(target, offset, intBits);
    }

    @Override
    public final double getDouble(long address, Object base) {
        return Double.longBitsToDouble(((Unsafe) storage).getLong(base, address));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits likewise folds every NaN into one canonical 64-bit pattern.
        long longBits = Double.doubleToLongBits(value);
        ((Unsafe) storage).putLong(target, offset, longBits);
    }

    public UnsafeMemoryAccessor(int i, Object obj) {
        super(i, obj);
    }
}
