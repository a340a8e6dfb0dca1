/*
 * A frame layout that inflates its child layout only the first time it is made visible. The
 * resource comes from android:layout in XML or from layoutRes in code, and the inflated view is
 * added, kept in content and handed to whatever listener is set at that moment.
 */
package ru.syredex.android.common.ui.lazy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.syredex.android.R
import unnamed.ContentListener

class LazyContainer @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var layoutRes = 0

    var content: View? = null
    var listener: ContentListener? = null

    var inflated = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LazyContainer, 0, 0)

            layoutRes = a.getResourceId(R.styleable.LazyContainer_android_layout, 0)

            a.recycle()
        }
    }

    // Inflating before the superclass applies the visibility puts the child in place before the
    // container shows, and a zero layoutRes makes this throw.
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            inflateLayout()
        }

        super.setVisibility(visibility)
    }

    private fun inflateLayout() {
        if (inflated) return

        if (layoutRes != 0) {
            val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
            content = view
            addView(view)
            inflated = true
            listener?.onContentInflated(view)
        } else {
            throw IllegalStateException("layoutRes not set")
        }
    }
}
