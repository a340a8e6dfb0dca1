/*
 * Identifies a callable by arity, optional bound receiver, owner class, name, signature and
 * encoded flags. Equality and hashing cover the same seven values, the owner is resolved to a
 * class source only when asked, and the text form comes from LambdaRenderer.
 */
package unnamed

import java.io.Serializable

open class CallableReference(override val arity: Int, protected val receiver: Any?, private val owner: Class<*>?, private val name: String, private val signature: String, encodedFlags: Int) :
    FunctionBase, Serializable {
    // The lowest bit marks a top-level declaration, the remaining bits are the flags.
    private val isTopLevel: Boolean = (encodedFlags and 1) == 1
    /**
     * For example, encodedFlags 5 (binary 101) gives isTopLevel true and flags 2.
     */
    private val flags: Int = encodedFlags shr 1

    /**
     * Used for unbound references; the receiver becomes Kotlin's NO_RECEIVER marker.
     */
    constructor(arity: Int, owner: Class<*>?, name: String, signature: String, encodedFlags: Int) :
        this(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, encodedFlags)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallableReference) return false
        return isTopLevel == other.isTopLevel &&
            arity == other.arity &&
            flags == other.flags &&
            receiver == other.receiver &&
            owner == other.owner &&
            name == other.name &&
            signature == other.signature
    }
    override fun hashCode(): Int {
        val receiverHash = (receiver?.hashCode() ?: 0) * 31
        val ownerHash = (receiverHash + (owner?.hashCode() ?: 0)) * 31
        val nameHash = (ownerHash + name.hashCode()) * 31
        // Folds each field in with factor 31 over exactly the fields equals compares, so equal
        // references hash equally; a null receiver or owner counts as 0.
        return (((nameHash + signature.hashCode()) * 31 + isTopLevel.hashCode()) * 31 + arity) * 31 + flags
    }

    open fun getOwner(): ClassSource? {
        val ownerClass = owner ?: return null
        // Returns null without an owner class; top-level owners are wrapped directly, others are
        // resolved through ReflectionSupport.classFor.
        return if (isTopLevel) JavaClassReference(ownerClass) else ReflectionSupport.classFor(ownerClass)
    }

    override fun toString(): String = LambdaRenderer.render(this)
}
