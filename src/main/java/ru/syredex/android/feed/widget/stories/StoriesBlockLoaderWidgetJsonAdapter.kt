package ru.syredex.android.feed.widget.stories

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class StoriesBlockLoaderWidgetJsonAdapter(moshi: s27) : q36<StoriesBlockLoaderWidget>() {
    private val options = r46.a.a("url")
    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet(), "url")

    override fun a(reader: r46): StoriesBlockLoaderWidget {
        var url: String? = null
        reader.d()
        while (reader.N()) {
            // Branch numbers follow the order of names in options, and 0 is the only name.
            when (reader.H0(options)) {
                // An explicit null for url throws here instead of being stored.
                0 -> url = stringAdapter.a(reader) ?: throw pjc.o("url", "url", reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // If the url key never appeared, url is still null and reading fails here, so the widget
        // always gets a url.
        return StoriesBlockLoaderWidget(url ?: throw pjc.h("url", "url", reader))
    }

    override fun e(writer: x46, value: StoriesBlockLoaderWidget?) {
        // Null values are refused; the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("url")
        stringAdapter.e(writer, value.url)
        writer.u()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesBlockLoaderWidget)"
}
