/*
 * Wraps a ProgressRange as a value whose equality and hash depend only on that range, while
 * current and steps are fixed at 0.0 and 0 as toString reports them. DEFAULT wraps a
 * default-constructed range.
 */
package unnamed

public class ProgressBarRangeInfo public constructor(range: ProgressRange) {
    public val range: ProgressRange = range

    init {
        require(!0.0f.isNaN()) { "current must not be NaN" }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is ProgressBarRangeInfo) {
            if (range != other.range) {
                return false
            }
            return true
        }

        return false
    }

    public override fun hashCode(): Int {
        // The constant's hash is the same for every instance, so the result varies only with
        // range, in line with equals.
        val i = 0.0f.hashCode() * 31
        val j = range.hashCode()
        return (i + j) * 31
    }

    public override fun toString(): String {
        return "ProgressBarRangeInfo(current=0.0, range=" + range + ", steps=0)"
    }

    public companion object {
        public val DEFAULT: ProgressBarRangeInfo = ProgressBarRangeInfo(ProgressRange())
    }
}
