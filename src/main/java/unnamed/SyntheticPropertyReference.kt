/*
 * Represents a property reference that may point to a synthetic Java property, which Kotlin
 * reflection cannot resolve. For such a property, compute returns the reference itself and
 * getReflected throws. Flag bit 1 goes to the superclass constructor, and bit 2 marks the property
 * synthetic.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty

internal abstract class SyntheticPropertyReference : CallableReference, KProperty<Any?> {
  private val isSynthetic: Boolean

  constructor() : super() {
    isSynthetic = false
  }

  constructor(
      receiver: Any?,
      owner: Class<*>,
      name: String,
      signature: String,
      flags: Int
  ) : super(receiver, owner, name, signature, (flags and 1) == 1) {
    isSynthetic = (flags and 2) == 2
  }

  public final override fun compute(): KCallable<Any?> =
      if (isSynthetic) this else super.compute()

  /**
   * References of this type are equal when owner, name, signature and bound receiver match; any
   * other KProperty is compared with the computed callable.
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    return if (other is SyntheticPropertyReference) {
      owner == other.owner &&
          name == other.name &&
          signature == other.signature &&
          boundReceiver == other.boundReceiver
    } else if (other is KProperty<*>) {
      other == compute()
    } else {
      false
    }
  }

  public final override fun getReflected(): KProperty<Any?> =
      if (!isSynthetic) {
        super.getReflected() as KProperty<Any?>
      } else {
        throwUnsupported(
          "Kotlin reflection is not yet supported for synthetic Java properties. " +
            "Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980"
        )
      }

  /**
   * Leaves out the bound receiver, so references that are equal still hash alike.
   */
  final override fun hashCode(): Int =
      (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()

  /**
   * compute returns this only for synthetic properties, which get the plain description.
   */
  final override fun toString(): String {
    val reflected = compute()
    return if (reflected !== this) reflected.toString()
    else "property $name (Kotlin reflection is not available)"
  }
}
