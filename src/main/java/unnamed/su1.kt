/*
 * Base adapter for collections. Each element passes through the element adapter in field a,
 * subclasses only supply the empty collection from f(), and companion b holds one factory.
 */
package unnamed

import java.lang.reflect.Type

/** Converts collection instances to JSON arrays whose elements are of a common type. */
abstract class su1<C : MutableCollection<T>, T>(
    @JvmField val a: q36<T>
) : q36<C>() {

    abstract fun f(): C

    final override fun a(reader: r46): C {
        val result = f()
        reader.a()
        while (reader.N()) {
            result.add(this.a.a(reader))
        }
        reader.q()
        return result
    }

    final override fun e(writer: x46, value: C?) {
        writer.a()
        // A null collection throws NullPointerException through !!.
        for (element in value!!) {
            this.a.e(writer, element)
        }
        writer.q()
    }

    final override fun toString(): String {
        return "${this.a}.collection()"
    }

    class a : q36.a {
        override fun a(
            type: Type, annotations: Set<Annotation>, moshi: s27
        ): q36<*>? {
            if (annotations.isEmpty()) {
                val rawType = y9c.c(type)
                // MutableList and MutableCollection compile to java.util.List and
                // java.util.Collection, so only these exact raw types and Set match. ArrayList,
                // other classes and annotated types get null.
                if (rawType == MutableList::class.java || rawType == MutableCollection::class.java) {
                    return qu1(moshi.a(y9c.a(type), pjc.a)).c()
                } else if (rawType == MutableSet::class.java) {
                    return ru1(moshi.a(y9c.a(type), pjc.a)).c()
                }
            }
            return null
        }
    }

    companion object {
        @JvmField
        val b = su1.a()
    }
}
