package unnamed

import java.util.ArrayList

class PaymentMethodsMapper : Function1<Any, List<Any>> {

    override fun invoke(value: Any): List<Any> {
        // A value that is not a List throws ClassCastException.
        val list = value as List<*>
        val result = ArrayList<Any>(list.size)
        for (i in 0 until list.size) {
            val item = list[i]
            // A stored false or null restores to nothing; such an item is not allowed here.
            val restored = if (item == false || item == null) null else itemSaver.restore(item)
            // The output has the same size as the input and never holds null.
            result.add(restored!!)
        }
        return result
    }
}
