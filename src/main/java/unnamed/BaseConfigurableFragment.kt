/*
 * Base for screens whose content is chosen by a config. Each subclass supplies a screen id and
 * initial params, which seed a presenter, and the fragment shows a progress layout meanwhile. The
 * WebScreenView callbacks open either a web view screen or the subclass's native fragment, and
 * both go through openFragment.
 */
package unnamed

import android.os.Handler
import android.os.Looper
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
    WebScreenView {

    /**
     * The factory runs only when moxy first builds the presenter. It sets screenId and
     * screenParams from getConfig and createInitialState right after construction, so subclasses
     * must be able to answer both before the presenter is first accessed.
     */
    protected val configurablePresenter by moxyPresenter {
        val component = App.appComponent
        BaseConfigurablePresenter(component.dispatcherProvider(), component.appInitializerProvider.get()).apply {
            screenId = getConfig()
            screenParams = createInitialState()
        }
    }

    /**
     * Bound to the main looper, so calls posted by postToView run on the UI thread after the
     * current work finishes.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // region builders
    abstract fun getHostActivity(): Fragment

    open fun createInitialState() = ScreenParams()

    abstract fun getConfig(): ScreenId

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressLayoutBinding {
        return ProgressLayoutBinding.inflate(inflater, container, false)
    }

    override fun showProgress() {
        binding.progressBar.isVisible = true
    }

    abstract fun createWebViewScreen(args: WebViewArgs): WebViewFragment

    abstract fun getLabel(): String?

    override fun openWebViewScreen(link: WebViewScreenParams) {
        openFragment(createWebViewScreen(link))
    }

    override fun openNativeScreen() {
        openFragment(getHostActivity())
    }

    open fun openFragment(fragment: Fragment) {
        // Only a subclass that implements AddTaxDocsFlags and reports itself as root posts the
        // fragment to its parent fragment manager. Every other case goes through the activity
        // router.
        val flags = this as? AddTaxDocsFlags
        if (flags != null && flags.isRootScreen()) {
            postToView(AddFragmentAction(fragment, this))
            return
        }
        App.component.navigation().activityRouter().execute(OpenFragmentCommand(fragment))
    }

    fun postToView(call: (FragmentManager) -> Unit) {
        // parentFragmentManager is read when the posted call runs on the main handler, not at the
        // time of posting; a screen no longer added, or whose state is saved, is left alone.
        mainHandler.post {
            if (isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed) {
                call(parentFragmentManager)
            }
        }
    }
    // endregion builders
}
