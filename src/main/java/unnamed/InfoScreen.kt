/*
 * A fragment screen backed by a Moxy InfoPresenter. Its args come from the fragment's arguments
 * through InfoArgsDelegate and are handed to the presenter when the presenter is created. The view
 * methods set the toolbar title and swap the child fragment shown in the container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.fines.details.info.InfoPresenter

internal class InfoScreen : BaseMvpFragment<InfoScreenBinding>(), InfoView, ArgsHolder<InfoArgs> {

    override var args: InfoArgs by InfoArgsDelegate(this)

    private val presenter by moxyPresenter {
        // Reading args here goes through the delegate. If the arguments hold no InfoArgs,
        // presenter creation fails with an exception.
        InfoPresenter(App.appComponent.eventTracker(), resources).also { it.args = args }
    }

    override fun showCount(url: Int) {
        binding.toolbar.apply {
            // The Int passed in is given to setTitle, so it is treated as a string resource id.
            setTitle(url)
            // Navigation is a back press, which leaves the screen.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun showFragment(url: Fragment) {
        childFragmentManager.commit {
            // replace removes any fragment already in R.id.container. The commit is scheduled
            // rather than run at once.
            replace(R.id.container, url, null)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?,
    ): InfoScreenBinding = InfoScreenBinding.inflate(inflater, group, false)
}
