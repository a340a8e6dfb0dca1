/*
 * Rebuilds an stb from a two-element list. The first element goes through the function in l2a.e.b,
 * and its a is taken. The second element must be a non-null Boolean.
 */
package unnamed

class ResultMapper2 : (Any) -> Any {

    override fun invoke(list: Any): Any {
        val values = list as List<*>
        val first = values[0]
        // A saved "false" stands for a missing value
        val restored = if (first == false || first == null) {
            null
        } else {
            (l2a.e.b as (Any) -> Any?).invoke(first) as stb.a
        }
        val value = restored!!.a
        val flag = values[1] as Boolean?
        return stb(value, flag!!)
    }
}
