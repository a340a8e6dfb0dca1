/*
 * Turns a five-element list (a TokenType tag, a payload, two ints and a string) into a
 * TaskKey.Item. It picks the payload converter from ConverterRegistry by the tag. Each handled tag
 * builds an item with the same two ints and string. Unhandled tags are reported and yield null.
 */
package unnamed

class ContentItemParser : (List<Any?>) -> TaskKey.Item<*>? {
    override fun invoke(o: List<Any?>): TaskKey.Item<*>? {
        val list = o
        // Positions are fixed: 0 is the tag, 1 the payload, 2 and 3 the ints and 4 the string. A
        // shorter list throws IndexOutOfBoundsException, and a wrong element type throws
        // ClassCastException, before any branch runs.
        val n = list[0] as TokenType
        val intValue = list[2] as Int
        val intValue1 = list[3] as Int
        val s1 = list[4] as String
        when (n) {
            TokenType.Paragraph -> {
                val o6 = list[1]
                val g = ConverterRegistry.charConverter
                // A payload of false or null skips the converter and leaves o2 null, so the !!
                // below throws NullPointerException. Any other value goes through the converter's
                // function under an unchecked cast of its type.
                val o2 = if (o6 != false && o6 != null) (g.function as Function1<Any, pt7>).invoke(o6) else null
                return TaskKey.Item(o2!!, intValue, intValue1, s1)
            }
            // Same shape as the Paragraph branch; only the converter and the result type differ,
            // as in the four branches after it.
            TokenType.Span -> {
                val o6 = list[1]
                val h = ConverterRegistry.longConverter
                val o2 = if (o6 != false && o6 != null) (h.function as Function1<Any, lua>).invoke(o6) else null
                return TaskKey.Item(o2!!, intValue, intValue1, s1)
            }
            TokenType.VerbatimTts -> {
                val o6 = list[1]
                val c6 = ConverterRegistry.floatConverter
                val o2 = if (o6 != false && o6 != null) (c6.function as Function1<Any, qlc>).invoke(o6) else null
                return TaskKey.Item(o2!!, intValue, intValue1, s1)
            }
            TokenType.Url -> {
                val o6 = list[1]
                val d = ConverterRegistry.doubleConverter
                val o2 = if (o6 != false && o6 != null) (d.function as Function1<Any, UrlAnnotationValue>).invoke(o6) else null
                return TaskKey.Item(o2!!, intValue, intValue1, s1)
            }
            TokenType.Link -> {
                val o6 = list[1]
                val e = ConverterRegistry.shortConverter
                val o2 = if (o6 != false && o6 != null) (e.function as Function1<Any, dd6.b>).invoke(o6) else null
                return TaskKey.Item(o2!!, intValue, intValue1, s1)
            }
            TokenType.Clickable -> {
                val o6 = list[1]
                val f = ConverterRegistry.byteConverter
                val o2 = if (o6 != false && o6 != null) (f.function as Function1<Any, dd6.a>).invoke(o6) else null
                return TaskKey.Item(o2!!, intValue, intValue1, s1)
            }
            TokenType.String -> {
                val o6 = list[1]
                var s: String? = null
                var o2: Any? = null
                // Unlike the converted branches, false is not filtered here. A non-String payload
                // fails the cast, and null reaches the !! below and throws.
                if (o6 != null) {
                    s = o6 as String
                    o2 = s
                }
                o2!!
                return TaskKey.Item(StringValue(s!!), intValue, intValue1, s1)
            }
            else -> {
                // Tags outside the seven handled kinds are reported, and this is the only path on
                // which invoke returns null.
                reportUnreachable()
                return null
            }
        }
    }
}
