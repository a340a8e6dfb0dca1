/*
 * Value object pairing a decoded Renderable with a sampled flag. Equality and hashing cover both
 * fields, and image is dereferenced directly in both.
 */
package unnamed;

public final class DecodeResult {
    public final Renderable image;
    public final boolean sampled;

    public DecodeResult(Renderable image, boolean sampled) {
        super();
        this.image = image;
        this.sampled = sampled;
    }

    @Override
    public final boolean equals(Object that) {
        if(this == that) {
            return true;
        }

        if(!(that instanceof DecodeResult)) {
            return false;
        }

        if(!this.image.equals(((DecodeResult)that).image)) {
            return false;
        }

        return this.sampled == ((DecodeResult)that).sampled;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the image hash plus Boolean.hashCode, which is 1231 for true and
        // 1237 for false. For example, image hash 2 with sampled true gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.sampled) + (this.image.hashCode() * 0x1F);
    }

    @Override
    public final String toString() {
        return "DecodeResult(image=" + this.image + ", isSampled=" + this.sampled + ')';
    }
}
