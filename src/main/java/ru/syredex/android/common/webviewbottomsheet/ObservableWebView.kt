/*
 * Forwards each scroll change of the WebView to onScrollChangedCallback after the base handling,
 * passing only the new vertical offset. A purely horizontal scroll passes the unchanged vertical
 * offset.
 */
package ru.syredex.android.common.webviewbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView(
    context: Context,
    set: AttributeSet
) : WebView(context, set, 0) {

    var onScrollChangedCallback: ((Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        onScrollChangedCallback?.invoke(t)
    }
}
