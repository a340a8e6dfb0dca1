/*
 * Holds a named group of child elements with margins, scale, rotation, alpha and decoration path
 * segments, all fixed at construction. Iteration walks the children list in order. Equality
 * compares every field, and hashing feeds in each of those same fields, so a change to the field
 * set has to be made in the constructors, equals and hashCode together.
 */
package unnamed

import androidx.core.graphics.PathSegment

class ElementGroup : Element, Iterable<Element> {
    val name: String
    val marginLeft: Float
    val marginTop: Float
    val marginRight: Float
    val marginBottom: Float
    val scaleX: Float
    val rotation: Float
    val alpha: Float
    val decorations: List<PathSegment>
    val children: List<Element>
    /**
     * The no-argument constructor fills in fixed defaults: an empty name, scale 1, no rotation, no
     * children and the shared decorations list from ElementDefaults.
     */
    constructor() {
        this.name = ""
        this.marginLeft = 0.0f
        this.marginTop = 0.0f
        this.marginRight = 0.0f
        this.marginBottom = 1.0f
        this.scaleX = 1.0f
        this.rotation = 0.0f
        this.alpha = 0.0f
        this.decorations = ElementDefaults.decorations
        this.children = listOf()
    }
    constructor(name: String, marginLeft: Float, marginTop: Float, marginRight: Float, marginBottom: Float, scaleX: Float, rotation: Float, alpha: Float, decorations: List<PathSegment>, children: List<Element>) : super() {
        this.name = name
        this.marginLeft = marginLeft
        this.marginTop = marginTop
        this.marginRight = marginRight
        this.marginBottom = marginBottom
        this.scaleX = scaleX
        this.rotation = rotation
        this.alpha = alpha
        this.decorations = decorations
        this.children = children
    }

    /**
     * Wraps the children's iterator in a new object, so each call starts again from the first
     * child and callers see only hasNext and next.
     */
    override fun iterator(): Iterator<Element> {
        return object : Iterator<Element> {
            private val delegate: Iterator<Element> = children.iterator()

            override fun hasNext(): Boolean {
                return delegate.hasNext()
            }

            override fun next(): Element {
                return delegate.next()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementGroup) return false
        if (name != other.name) {
            return false
        }
        if (marginLeft != other.marginLeft || marginTop != other.marginTop || marginRight != other.marginRight || marginBottom != other.marginBottom) {
            return false
        }
        if (scaleX != other.scaleX || rotation != other.rotation || alpha != other.alpha) {
            return false
        }
        if (decorations != other.decorations) {
            return false
        }
        // Children are compared with list equality, so order matters, and any nested ElementGroup
        // is compared recursively through this same equals.
        if (children != other.children) {
            return false
        }
        return true
    }
    /**
     * Starts from the name's hash times 31, folds in each float and then the decorations through
     * the helpers, and adds the children's list hash at the end.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = HashUtil.hashCombine(marginLeft, result, 31)
        result = HashUtil.hashCombine(marginTop, result, 31)
        result = HashUtil.hashCombine(marginRight, result, 31)
        result = HashUtil.hashCombine(marginBottom, result, 31)
        result = HashUtil.hashCombine(scaleX, result, 31)
        result = HashUtil.hashCombine(rotation, result, 31)
        result = HashUtil.hashCombine(alpha, result, 31)
        result = ListHashCombiner.combine(decorations, result, 31)
        return children.hashCode() + result
    }
}
