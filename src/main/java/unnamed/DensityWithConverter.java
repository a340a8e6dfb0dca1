/*
 * Density value holding a density, a font scale and a converter, which performs the conversions
 * between dp and sp for values packed as text units.
 */
package unnamed;

public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final Converter converter;

    public DensityWithConverter(float density, float fontScale, Converter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    public final float getDensity() {
        return this.density;
    }

    public final float getFontScale() {
        return this.fontScale;
    }

    // 4294967296L is the packed Sp unit type
    public final long toSp(float value) {
        // The float is converted from dp to sp before it is packed.
        return TextUnit.pack(4294967296L, this.converter.dpToSp(value));
    }

    public final float toDp(long textUnit) {
        // Only a unit whose type equals the Sp type is unpacked and converted from sp to dp. Any
        // other type goes to the error helper, and 0 is returned only if that call comes back
        // normally.
        if (TextUnitTypes.isSame(TextUnitDecoder.getType(textUnit), 4294967296L)) {
            return this.converter.spToDp(TextUnitDecoder.getValue(textUnit));
        }
        InstallationsComponentFactory.throwIllegalState("Only Sp can convert to Px");
        return 0.0F;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DensityWithConverter) {
                DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches Float.hashCode.
                return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Draws on the same three fields that equals compares.
        return this.converter.hashCode() + HashUtil.hashCombine(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
    }
}
