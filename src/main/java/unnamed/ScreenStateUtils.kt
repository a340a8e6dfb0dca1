package unnamed

object ScreenStateUtils {
    val MAP_KEY = ObjectBuilder.Key<Map<String, Int>>()

    /**
     * Neither argument is used beyond the kind check, and nothing is returned or thrown.
     */
    fun verifyState(format: ObjectFormat, state: Descriptor) {
        // The result of the comparison is not used
        state.kind == DescriptorKind.Class
    }
}
