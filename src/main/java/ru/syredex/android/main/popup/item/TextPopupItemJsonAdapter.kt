package ru.syredex.android.main.popup.item

import java.lang.reflect.Constructor
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/**
 * Adapter for TextPopupItem. Its five constructor parameters are tracked by a bit mask. id and
 * position are set as properties after construction.
 */
class TextPopupItemJsonAdapter(moshi: s27) : q36<TextPopupItem>() {

    /**
     * The reflective lookup is cached. Two threads racing on the first call both store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TextPopupItem>? = null

    /**
     * Key order fixes the indices matched in the when below, so reordering keys without
     * renumbering the branches sends values to the wrong fields.
     */
    private val options = r46.a.a_2.a(
        "text",
        "textColor",
        "font",
        "textSize",
        "gravity",
        "id",
        "position",
    )
    private val textAdapter = moshi.b(String::class.java, emptySet(), "text")
    private val textColorAdapter = moshi.b(String::class.java, emptySet(), "textColor")
    private val fontAdapter = moshi.b(TextPopupItem.FontWeight::class.java, emptySet(), "font")
    /**
     * This Int adapter also reads and writes id and position.
     */
    private val textSizeAdapter = moshi.b(Int::class.javaPrimitiveType!!, emptySet(), "textSize")
    private val gravityAdapter = moshi.b(TextPopupItem.Gravity::class.java, emptySet(), "gravity")

    override fun toString(): String = "GeneratedJsonAdapter(TextPopupItem)"

    override fun a(reader: r46): TextPopupItem {
        // This is only a primitive placeholder. While bit 3 stays set, the defaults constructor
        // ignores it.
        var textSize: Int = 0
        reader.d()
        // Each constructor parameter found in the JSON clears its bit
        var mask = -1
        var text: String? = null
        var textColor: String? = null
        var font: TextPopupItem.FontWeight? = null
        var gravity: TextPopupItem.Gravity? = null
        var id: Int? = null
        var position: Int? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
                0 -> {
                    text = textAdapter.a(reader) ?: throw pjc.o("text", "text", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // textColor accepts an explicit null. text, font, textSize and gravity reject
                    // one.
                    textColor = textColorAdapter.a(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    font = fontAdapter.a(reader) ?: throw pjc.o("font", "font", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    textSize = textSizeAdapter.a(reader) ?: throw pjc.o("textSize", "textSize", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    gravity = gravityAdapter.a(reader) ?: throw pjc.o("gravity", "gravity", reader)
                    mask = mask and 0x10.inv()
                }
                // id and position clear no bit because they are not constructor parameters.
                5 -> id = textSizeAdapter.a(reader) ?: throw pjc.o("id", "id", reader)
                6 -> position = textSizeAdapter.a(reader) ?: throw pjc.o("position", "position", reader)
            }
        }
        reader.u()
        val item: TextPopupItem
        // Clearing bits 0–4 of -1 gives -32, so every parameter was present and the plain
        // constructor is enough.
        if (mask == -32) {
            item = TextPopupItem(
                text = text!!,
                textColor = textColor,
                font = font!!,
                textSize = textSize,
                gravity = gravity!!,
            )
        } else {
            // Missing parameters are filled in by the synthetic defaults constructor
            val constructor = this.constructorRef ?: TextPopupItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                TextPopupItem.FontWeight::class.java,
                Int::class.javaPrimitiveType,
                TextPopupItem.Gravity::class.java,
                Int::class.javaPrimitiveType,
                pjc.d,
            ).also { this.constructorRef = it }
            // A set bit marks an absent parameter to default. If only textSize is missing, the
            // mask is -1 with bits 0, 1, 2 and 4 cleared, which is -24, so textSize takes its
            // default.
            item = constructor.newInstance(text, textColor, font, textSize, gravity, mask, null)
        }
        // If id or position is absent, the value the constructed item already holds is kept.
        item.id = id ?: item.id
        item.position = position ?: item.position
        return item
    }

    /**
     * A null value is rejected. Every key is written, id and position included.
     */
    override fun e(writer: x46, value: TextPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("text")
        textAdapter.e(writer, value.text)
        writer.N("textColor")
        textColorAdapter.e(writer, value.textColor)
        writer.N("font")
        fontAdapter.e(writer, value.font)
        writer.N("textSize")
        textSizeAdapter.e(writer, value.textSize)
        writer.N("gravity")
        gravityAdapter.e(writer, value.gravity)
        writer.N("id")
        textSizeAdapter.e(writer, value.id)
        writer.N("position")
        textSizeAdapter.e(writer, value.position)
        writer.u()
    }
}
