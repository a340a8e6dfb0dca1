package ru.syredex.android.main.popup.item

import java.lang.reflect.Constructor

import ru.syredex.android.main.popup.item.ButtonPopupItem.ButtonStyle

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/**
 * JSON adapter for [ButtonPopupItem].
 */
class ButtonPopupItemJsonAdapter(
        moshi: s27
) : q36<ButtonPopupItem>() {

        /**
         * Indices 0 to 7 match the branches in a; the first six names are constructor parameters
         * and own mask bits 0 to 5.
         */
        val options: r46.a = r46.a.a_2.a("backgroundColor", "textColor",
                "text", "event", "style", "action", "id", "position")

        /**
         * Despite the name, a null read through this adapter throws in every branch below.
         */
        val nullableStringAdapter: q36<String> =
                moshi.b(String::class.java, emptySet(), "backgroundColor")

        val buttonStyleAdapter: q36<ButtonStyle> = moshi.b(ButtonStyle::class.java,
                emptySet(), "style")

        /**
         * The reflective constructor is looked up once and cached; volatile makes the cached value
         * visible to other threads, and a race only repeats the lookup.
         */
        @Volatile
        var constructorRef: Constructor<ButtonPopupItem>? = null

        val intAdapter: q36<Int> = moshi.b(Int::class.javaPrimitiveType,
                emptySet(), "id")

        override fun a(reader: r46): ButtonPopupItem {
        var backgroundColor: String? = null
                var textColor: String? = null
                var text: String? = null
                var event: String? = null
                var style: ButtonStyle? = null
                var action: String? = null
                var id: Int? = null
                var position: Int? = null
                // Each bit stays set while the matching constructor parameter is missing
                var mask0 = -1
                reader.d()
                while (reader.N()) {
                        when (reader.H0(options)) {
                                0 -> {
                                        backgroundColor = nullableStringAdapter.a(reader) ?:
                                                throw pjc.o("backgroundColor", "backgroundColor", reader)
                                        // Bit 0 stands for backgroundColor; each following branch
                                        // clears its own bit, up to 0x20 for action.
                                        mask0 = mask0 and 1.inv()
                                }

                                1 -> {
                                        textColor = nullableStringAdapter.a(reader) ?:
                                                throw pjc.o("textColor", "textColor", reader)
                                        mask0 = mask0 and 2.inv()
                                }

                                2 -> {
                                        text = nullableStringAdapter.a(reader) ?: throw
                                        pjc.o("text", "text", reader)
                                        mask0 = mask0 and 4.inv()
                                }

                                3 -> {
                                        event = nullableStringAdapter.a(reader) ?: throw
                                        pjc.o("event", "event", reader)
                                        mask0 = mask0 and 8.inv()
                                }

                                4 -> {
                                        style = buttonStyleAdapter.a(reader) ?: throw
                                        pjc.o("style", "style", reader)
                                        mask0 = mask0 and 0x10.inv()
                                }

                                5 -> {
                                        action = nullableStringAdapter.a(reader) ?: throw
                                        pjc.o("action", "action", reader)
                                        mask0 = mask0 and 0x20.inv()
                                }

                                // id and position are not constructor parameters, so they have no
                                // mask bit.
                                6 -> id = intAdapter.a(reader) ?:
                                throw pjc.o("id", "id", reader)

                                7 -> position = intAdapter.a(reader) ?:
                                        throw pjc.o("position", "position", reader)

                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.S0()
                                        reader.U0()
                                }
                        }
                }
                reader.u()
                // -64 is -1 with the low six bits cleared. For example, if only text is missing,
                // bit 2 stays set, mask0 is -60, and the else branch runs.
                val result =
                        if (mask0 == -64) {
                                // All parameters were read, can instantiate directly
                                ButtonPopupItem(
                                        backgroundColor = backgroundColor!!,
                                        textColor = textColor!!,
                                        text = text!!,
                                        event = event!!,
                                        style = style!!,
                                        action = action!!
                                )
                        } else {
                                // Use the defaults constructor so that missing parameters get their default values
                                val localConstructorRef = this.constructorRef
                                ?: ButtonPopupItem::class.java.getDeclaredConstructor(String::class.java,
                                        String::class.java, String::class.java, String::class.java,
                                        ButtonStyle::class.java, String::class.java, Int::class.javaPrimitiveType,
                                        pjc.d).also { this.constructorRef = it }
                                // The Kotlin defaults constructor takes the parameters, then the
                                // mask, and uses the declared default for each parameter whose bit
                                // is still set. The trailing null fills the last parameter from
                                // the lookup.
                                localConstructorRef.newInstance(
                                        backgroundColor,
                                        textColor,
                                        text,
                                        event,
                                        style,
                                        action,
                        mask0,
                                null
                                )
                        }
                // Absent id and position keys keep the zero from BasePopupItem.
                result.id = id ?: result.id
                result.position = position ?: result.position
                return result
                }

                /**
                 * All eight keys are always written, including values that equal their defaults.
                 */
                override fun e(writer: x46, value: ButtonPopupItem?) {
        if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.d()
                writer.N("backgroundColor")
                nullableStringAdapter.e(writer, value.backgroundColor)
                writer.N("textColor")
                nullableStringAdapter.e(writer, value.textColor)
                writer.N("text")
                nullableStringAdapter.e(writer, value.text)
                writer.N("event")
                nullableStringAdapter.e(writer, value.event)
                writer.N("style")
                buttonStyleAdapter.e(writer, value.style)
                writer.N("action")
                nullableStringAdapter.e(writer, value.action)
                writer.N("id")
                intAdapter.e(writer, value.id)
                writer.N("position")
                intAdapter.e(writer, value.position)
                writer.u()
}

        override fun toString(): String = buildString(37) {
                append("GeneratedJsonAdapter(").append("ButtonPopupItem").append(')')
        }
}
