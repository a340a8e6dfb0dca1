package unnamed

/**
 * Annotation for text that a text-to-speech engine should read out verbatim.
 */
class VerbatimTtsAnnotation(
    /** The text to be spoken verbatim. */
    val verbatim: String
) : TtsAnnotation() {
    /**
     * Equality rests only on the verbatim text, so annotations with the same text are equal;
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false
        if (verbatim != other.verbatim) return false
        return true
    }

    override fun hashCode(): Int {
        return verbatim.hashCode()
    }

    override fun toString(): String {
        return "VerbatimTtsAnnotation(verbatim=$verbatim)"
    }
}
