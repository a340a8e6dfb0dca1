package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.configurable.BaseConfigurablePresenter
import ru.syredex.android.webview.WebViewFragment

/**
 * Базовый фрагмент для рендеринга фрагментов, описанных в конфиге
 */
abstract class BaseConfigurableFragment : BaseMvpFragment2<ProgressLayoutBinding>(),
    ConfigurableView {

    /**
     * The presenter is built from the abstract builders, so subclasses must answer them when it is
     * created.
     */
    private val presenter by moxyPresenter {
        BaseConfigurablePresenter(getLabel(), getConfig(), createInitialState())
    }

    // region builders
    abstract fun getHostActivity(): Fragment

    open fun createInitialState() = ScreenParams(0)

    abstract fun getConfig(): ScreenId

    /**
     * This is final so every configurable screen renders into the progress layout.
     */
    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressLayoutBinding {
        return ProgressLayoutBinding.inflate(inflater, container, false)
    }

    override fun showProgress() {
        requireBinding().progressLayout.isVisible = true
    }

    abstract fun createWebViewScreen(page: WebPageRequest): WebViewFragment

    abstract fun getLabel(): String

    override fun openWebPage(data: WebPageRequest) {
        openFragment(createWebViewScreen(data))
    }

    override fun reopen() {
        // This opens the fragment that getHostActivity() returns, through the same routing as any
        // other screen.
        openFragment(getHostActivity())
    }

    // root screens open the fragment themselves, the others go through the app navigation
    open fun openFragment(fragment: Fragment) {
        // Only screens that implement AddTaxDocsFlags and report themselves as root add the
        // fragment themselves.
        val flags = this as? AddTaxDocsFlags
        if (flags != null && flags.isRootScreen()) {
            postToView(AddFragmentAction(fragment, this))
            return
        }
        App.component.navigation().activityRouter().execute(OpenFragmentCommand(fragment))
    }

    fun postToView(call: (FragmentManager) -> Unit) {
        // parentFragmentManager is read when the posted call runs on the main handler, not at the
        // time of posting.
        mainHandler.post { call(parentFragmentManager) }
    }
    // endregion builders
}
