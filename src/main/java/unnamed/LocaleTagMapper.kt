/*
 * A function object whose behaviour depends on kind. Kind 0 casts the key to a list and returns
 * Unit. Any other kind parses the key as a language tag into a LocaleWrapper and warns on stderr
 * when the tag is ill-formed.
 */
package unnamed

import java.util.Locale

class LocaleTagMapper(val kind: Int) : (Any) -> Any {
    override fun invoke(key: Any): Any = when (kind) {
        0 -> {
            // The cast only checks the type; a key that is not a list throws ClassCastException.
            key as List<*>
            Unit
        }
        else -> {
            val tag = key as String
            val locale = Locale.forLanguageTag(tag)
            // An ill-formed tag resolves to the undetermined locale
            if (locale.toLanguageTag() == "und") {
                System.err.println(
                    "The language tag " + tag +
                        " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                )
            }
            LocaleWrapper(locale)
        }
    }
}
