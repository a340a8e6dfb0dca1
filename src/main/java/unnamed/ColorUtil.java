/*
 * Builds and tests corner rectangles whose four radii are packed float pairs, and serves as a
 * value provider that returns a long flag value narrowed to int.
 */
package unnamed;

import java.util.List;

public final class ColorUtil implements ValueProvider {
	public static final ColorUtil INSTANCE = new ColorUtil();


	public static final CornerRect createFromParams(float topLeft, float topRight, float bottomRight, float bottomLeft, long packedValue) {
		float x = Float.intBitsToFloat((int) (packedValue >> 32));
		float y = Float.intBitsToFloat((int) (packedValue & 4294967295L));
		// x goes in the high 32 bits and y in the low 32 bits; the same packed value is used for
		// all four corners.
		long packed = (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 4294967295L;
		return new CornerRect(topLeft, topRight, bottomRight, bottomLeft, packed, packed, packed, packed);
	}

	public static final boolean isUniform(CornerRect rect) {
		long radius = rect.topLeftRadius;
		// Uniform means the x and y halves of the top-left radius match bitwise and every other
		// corner holds the same packed value.
		return radius >>> 32 == (radius & 4294967295L) && radius == rect.topRightRadius && radius == rect.bottomRightRadius && radius == rect.bottomLeftRadius;
	}

	@Override
	public Object get() {
		// Read only so that the registry is initialised first.
		List entries = FlagRegistry.ENTRIES;
		// The cast keeps only the low 32 bits of the long.
		return (int) LazyHolder.supplier.get().getLongValue();
	}
}
