/*
 * A web view fragment that also serves as a StringProvider with the fixed label tag_finance.
 */
package unnamed

import ru.syredex.android.webview.WebViewFragment

class FinanceTagWebView : WebViewFragment(), StringProvider {
    override fun getLabel(): String = "tag_finance"

    companion object {
        const val INITIAL_POSITION = 0
    }
}
