/*
 * Immutable stroke description made of width, miter limit, cap and join, with equality, hashing
 * and a readable string over all four.
 */
package unnamed;

public final class StrokeStyle extends BaseSession {
    public final float miter;
    public final int join;

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise each of the four fields is compared with
        // ==.
        if (this != o) {
            if (o instanceof StrokeStyle) {
                StrokeStyle stroke = (StrokeStyle) o;
                float f = this.width;
                float f2 = stroke.width;
                if ((f == f2 && this.miter == stroke.miter && this.cap == stroke.cap) && this.join == stroke.join)
                    return true;
            }
            return false;
        }
        return true;
    }

    public final int cap;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Stroke(");
        builder.append("width=");
        builder.append(this.width);
        builder.append(", ");
        builder.append("miter=");
        builder.append(this.miter);
        builder.append(", ");
        builder.append("cap=");
        // Cap codes 0, 1 and 2 print as Butt, Round and Square; any other value prints as Unknown.
        builder.append((this.cap == 0) ? "Butt" : ((this.cap == 1) ? "Round" : ((this.cap == 2) ? "Square" : "Unknown")));
        builder.append(", ");
        builder.append("join=");
        builder.append((this.join == 0) ? "Miter" : ((this.join == 1) ? "Round" : ((this.join == 2) ? "Bevel" : "Unknown")));
        builder.append(", ");
        builder.append("pathEffect=null");
        builder.append(")");
        return builder.toString();
    }

    // Bits 2, 4 and 8 of flags select the defaults for miter, cap and join.
    public StrokeStyle(float width, float miter, int cap, int join, int flags) {
        // E.g. flags 0x6 with miter 10 and cap 1 gives miter 4 and cap 0, while join keeps its
        // passed value.
        float miterLimit = ((flags & 0x2) != 0) ? 4.0F : miter;
        int strokeCap = ((flags & 0x4) != 0) ? 0 : cap;
        int strokeJoin = ((flags & 0x8) != 0) ? 0 : join;
        this.width = width;
        this.miter = miterLimit;
        this.cap = strokeCap;
        this.join = strokeJoin;
    }

    public final float width;

    @Override
    public final int hashCode() {
        // Folds width, miter, cap and join in that order, each step using multiplier 31.
        int result = Float.hashCode(this.width) * 31;
        result = FloatHashCombiner.combine(this.miter, result, 31);
        result = IntHashCombiner.combine(this.cap, result, 31);
        return IntHashCombiner.combine(this.join, result, 31);
    }
}
