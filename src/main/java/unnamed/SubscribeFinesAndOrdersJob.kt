/*
 * Casts three untyped inputs to a tab list, a violation list and a flag, loads collections from
 * the two lists, and pairs the loaded result with the flag.
 */
package unnamed

internal class SubscribeFinesAndOrdersJob(private val loader: CollectionsLoader) {

    @Suppress("UNCHECKED_CAST")
    suspend fun apply(firstInput: Any?, secondInput: Any?, isTaxesAndFinesEnabled: Any?): CollectionsLoader.Result2 {
        // A wrong type throws ClassCastException and a null input throws NullPointerException;
        // list element types are not checked here.
        val first = firstInput as List<Tab>
        val second = secondInput as List<ViolationEntity>
        val enabled = isTaxesAndFinesEnabled as Boolean

        val result2 = loader.load(
            taxesAndFines = first,
            orderedServices = second
        )
        return CollectionsLoader.Result2(result2, enabled)
    }
}
