/*
 * A web view fragment that reports the fixed label tag_insurance with lazyFlag off.
 */
package unnamed

import ru.syredex.android.webview.WebViewFragment

class InsuranceTag : WebViewFragment(), StringProvider {
    override val lazyFlag: Boolean = false
    override fun getLabel(): String = "tag_insurance"
}
