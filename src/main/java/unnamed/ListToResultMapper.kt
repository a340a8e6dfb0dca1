/*
 * Turns a two-element list of a tag and optional styles into a clickable text link.
 */
package unnamed

class ListToResultMapper : (Any?) -> Any? {

   override fun invoke(it: Any?): Any? {
      val tag = (it as List<*>)[0] as String
      // False or null means no styles.
      val styles: LinkStyles? = it[1].let { value ->
         if (value != false && value != null) ConverterRegistry.booleanConverter.restore(value) as LinkStyles else null
      }
      return TextLink.Clickable(tag, styles)
   }

}
