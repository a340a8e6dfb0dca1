/*
 * Describes a font by weight and loading strategy, returning zero from a and c.
 */
package unnamed

class ResourceFont(
    private val weight: ng4,
    private val loadingStrategy: mg4
) : ef4 {
    override fun b(): ng4 = weight
    override fun a(): Int = 0
    override fun c(): Int = 0

    override fun equals(other: Any?): Boolean = other is ResourceFont &&
            weight == other.weight &&
            loadingStrategy == other.loadingStrategy

    /**
     * Folds in weight.a, two zero terms and the hash of loadingStrategy.a, each step multiplying
     * by 31.
     */
    override fun hashCode(): Int {
        // 2131296261 is the font's resource id.
        var result = 2131296261
        result = 31 * result + weight.a
        result = 31 * result + 0.hashCode()
        result = 31 * result + 0.hashCode()
        result = 31 * result + loadingStrategy.a.hashCode()
        return result
    }

    override fun toString(): String {
        // The id, style and strategy text are fixed, not read from the fields.
        return "ResourceFont(resId=2131296261, weight=$weight, style=Normal, loadingStrategy=Blocking)"
    }
}
