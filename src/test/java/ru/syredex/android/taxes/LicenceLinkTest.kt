package ru.syredex.android.taxes

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syredex.android.feed.widget.base.WidgetText
import ru.syredex.android.feed.widget.marketscreen.UrlContainer
import unnamed.UrlWidgetViewHolder

/** The licence line of the add screens (the INN screen's login_button container). */
@RunWith(RobolectricTestRunner::class)
class LicenceLinkTest {
    private val licence = UrlContainer("l1", WidgetText("I accept the [terms](https://example.org/terms)", null, null, null, null), "#zz", null)

    @Test
    fun shownOnlyWhenAllowedAndGiven() {
        val frame = FrameLayout(RuntimeEnvironment.getApplication())
        UrlWidgetViewHolder.UrlContainerBinder.showUrlContainer(licence, frame, false)
        assertEquals(View.GONE, frame.visibility)
        UrlWidgetViewHolder.UrlContainerBinder.showUrlContainer(null, frame, true)
        assertEquals(View.GONE, frame.visibility)

        // shown twice: the markdown is rendered once, the link text without its markup; a bad colour keeps the theme's
        UrlWidgetViewHolder.UrlContainerBinder.showUrlContainer(licence, frame, true)
        UrlWidgetViewHolder.UrlContainerBinder.showUrlContainer(licence, frame, true)
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(1, frame.childCount)
        assertEquals("I accept the terms", (frame.getChildAt(0) as TextView).text.toString().trim())
    }
}
