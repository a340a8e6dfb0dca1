/*
 * Shows the add-tax-docs screen as a web view whose address is the configured URL with query
 * parameters taken from this fragment's args. A moxy-managed presenter comes from the app
 * component. The modal dialog and the host fragment are both created with this fragment set as
 * their target. The web view fragment is built here and returned to the caller without being
 * attached.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.taxes.add.combo.OpenNativeAddTaxDocsDelegatePresenter
import ru.syredex.android.webview.WebViewFragment
import ru.syredex.android.common.app.App

class AddTaxDocsFragment : BaseConfigurableFragment<AddTaxDocsConfig>(), ArgsHolder<AddTaxDocsArgs>, OneExecutionView,
    AddTaxDocsView {

    companion object

    /**
     * Every member that reads args, including isRegistration and createWebViewFragment, goes
     * through this delegate.
     */
    override var args: AddTaxDocsArgs by ArgsDelegate(this)

    private val openNativeScreenDelegatePresenter: OpenNativeAddTaxDocsDelegatePresenter by moxyPresenter {
        App.appComponent.openNativeAddTaxDocsDelegatePresenter()
    }

    override val screenId: ScreenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS

    /**
     * This reads args.isRegistration, the same flag the query string below carries.
     */
    override val isRegistration: Boolean
        get() = args.isRegistration

    override val label: String? = null

    override fun showAddDocsDialog() {
        val dialog = AddTaxDocsModalFragment()
        dialog.setTarget(this)
        showDialogFragment(dialog)
    }

    override fun getHostActivity(): Fragment {
        val fragment = AddTaxDocsHostFragment()
        fragment.setTarget(this)
        return fragment
    }

    /**
     * For example, a config url of "/docs" with a type value of "t" and isRegistration true yields
     * "/docs?type=t&is_registration=true". Any query parameters already present in the configured
     * url are kept.
     */
    override fun createWebViewFragment(screenConfig: AddTaxDocsConfig): WebViewFragment {
        val add = args
        val uri = Uri.parse(screenConfig.url)
            .buildUpon()
            .apply {
                val addType = add.type
                // The type parameter is left out when either the type or its value is null, but
                // is_registration is always appended.
                if (addType != null) {
                    val typeStr = addType.value
                    if (typeStr != null) {
                        appendQueryParameter("type", typeStr)
                    }
                }
                appendQueryParameter("is_registration", add.isRegistration.toString())
            }
            .build()
            .toString()
        // Apart from the url, every web view setting is copied unchanged from the screen config.
        val webViewArgs = WebViewArgs(
            url = uri,
            requireAuth = screenConfig.requiresAuth,
            title = screenConfig.title,
            isCloseable = screenConfig.isCloseable,
            mode = screenConfig.mode
        )
        val fragment = WebViewFragment()
        fragment.args = webViewArgs
        return fragment
    }
}
