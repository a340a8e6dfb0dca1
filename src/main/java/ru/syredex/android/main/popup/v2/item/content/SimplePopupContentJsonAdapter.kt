package ru.syredex.android.main.popup.v2.item.content

import java.lang.reflect.Constructor
import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/**
 * Adapter for SimplePopupContent. Every key is optional, and explicit nulls are accepted.
 */
class SimplePopupContentJsonAdapter(
    moshi: s27,
) : q36<SimplePopupContent>() {

    /**
     * The reflective lookup is cached. A racing first call just repeats it and stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SimplePopupContent>? = null

    private val options = r46.a.a_2.a(
        "title",
        "subtitle",
        "image",
        "button",
    )
    /**
     * This adapter also reads and writes subtitle.
     */
    private val titleAdapter = moshi.b(WidgetText::class.java, emptySet(), "title")
    private val imageAdapter = moshi.b(String::class.java, emptySet(), "image")
    private val buttonAdapter = moshi.b(WidgetButton::class.java, emptySet(), "button")

    override fun toString(): String = "GeneratedJsonAdapter(SimplePopupContent)"

    override fun a(reader: r46): SimplePopupContent {
        reader.d()
        var title: WidgetText? = null
        var subtitle: WidgetText? = null
        var image: String? = null
        var button: WidgetButton? = null
        // Each constructor parameter found in the JSON clears its bit
        var mask = -1
        while (reader.N()) {
            when (reader.H0(options)) {
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
                0 -> {
                    title = titleAdapter.a(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subtitle = titleAdapter.a(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    image = imageAdapter.a(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    button = buttonAdapter.a(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.u()
        // -1 with bits 0–3 cleared is -16. That means all four fields came from the JSON and the
        // plain constructor is enough.
        if (mask == -16) {
            return SimplePopupContent(
                title = title,
                subtitle = subtitle,
                image = image,
                button = button,
            )
        }
        // Missing parameters are filled in by the synthetic defaults constructor
        val constructor = this.constructorRef ?: SimplePopupContent::class.java.getDeclaredConstructor(
            WidgetText::class.java,
            WidgetText::class.java,
            String::class.java,
            WidgetButton::class.java,
            Int::class.javaPrimitiveType,
            pjc.d,
        ).also { this.constructorRef = it }
        // A set bit marks a field to default. With only title present the mask is -2, so subtitle,
        // image and button take defaults. An empty object passes -1, so all fields take defaults.
        return constructor.newInstance(title, subtitle, image, button, mask, null)
    }

    /**
     * A null value is rejected. All four keys are written.
     */
    override fun e(writer: x46, value: SimplePopupContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("title")
        titleAdapter.e(writer, value.title)
        writer.N("subtitle")
        titleAdapter.e(writer, value.subtitle)
        writer.N("image")
        imageAdapter.e(writer, value.image)
        writer.N("button")
        buttonAdapter.e(writer, value.button)
        writer.u()
    }
}
