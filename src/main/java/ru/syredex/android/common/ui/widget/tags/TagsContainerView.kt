/*
 * Hosts a single ComposeView that starts with empty content. Each setTags call replaces the whole
 * composition with TagsContent for the given tags.
 */
package ru.syredex.android.common.ui.widget.tags

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.ComposeView
import unnamed.Tags
import unnamed.TagsContent

class TagsContainerView(context: Context, set: AttributeSet) : FrameLayout(context, set, 0) {

    val composeView = ComposeView(context).apply {
        setContent {}
    }

    init {
        addView(composeView)
    }

    fun setTags(tags: Tags) {
        composeView.setContent {
            TagsContent(tags)
        }
    }
}
