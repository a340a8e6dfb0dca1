package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Подкласс [d7.a], который при привязке в [a] получает адаптер-делегат
 * для первого типа параметра и читает значение через него в [b].
 */
class DelegatingFieldAdapter(
  private val type: Type,
  private val annotations: Set<Annotation>,
  target: Any?,
  method: Method,
  nullable: Boolean,
  private val types: Array<Type>,
  private val qualifiers: Set<Annotation>,
  index: Int,
) : d7.a(
  1,
  type,
  index,
  annotations,
  target,
  method,
  nullable
) {
  /**
   * Assigned only in a(), so calling b() before a() throws UninitializedPropertyAccessException.
   */
  private lateinit var delegate: q36<Any?>

  override fun a(moshi: s27, factory: d7) {
    super.a(moshi, factory)

    // If y9c.b holds for types[0] and type and the qualifiers equal the annotations, moshi.c is
    // called with the factory. Otherwise moshi.a is used.
    delegate = if (y9c.b(types[0], type) && qualifiers == annotations)
      moshi.c(factory, types[0], qualifiers)
    else moshi.a(types[0], qualifiers)
  }

  /**
   * The delegate reads from the reader, and c() is applied to its result.
   */
  override fun b(moshi: s27, reader: r46): Any? = c(delegate.a(reader))
}
