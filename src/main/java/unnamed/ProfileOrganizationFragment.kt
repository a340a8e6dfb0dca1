/*
 * Organization profile screen: a toolbar with back and a debug menu item above a list of items
 * that the presenter supplies through MVP view calls. In onCreate the support presenter is handed
 * to the main presenter. The adapter's click handler sends organization item clicks to that
 * presenter. Loading appears as a LoadingDialog on the parent fragment manager and is removed by
 * its tag.
 */
package unnamed

import ru.syredex.android.loading.LoadingDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.profile.organization.ProfileOrganizationPresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.support.SupportPresenter

class ProfileOrganizationFragment : BaseMvpFragment(), ItemsMvpView {

    private val presenter by moxyPresenter { injector.get<ProfileOrganizationPresenter>() }
    private val supportPresenter by moxyPresenter { injector.get<SupportPresenter>() }

    private var adapter: ItemsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val support = supportPresenter
        // The main presenter gets the support presenter here in onCreate, before any view exists.
        presenter.supportPresenterConnector = support
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileOrganizationBinding {
        return ProfileOrganizationBinding.inflate(inflater, container, false)
    }

    override fun hideLoading() {
        (parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)
            ?.dismissAllowingStateLoss()
    }

    override fun showItems(items: List<Any>) {
        adapter?.submitList(items)
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun showMessage(message: String) {
        // The dialog's action opens support through the parent fragment, only if that parent is a
        // BaseMvpFragment.
        val infoDialog = DialogBuilder(requireContext(), ProfileSection.ORGANIZATION, message) {
            (parentFragment as? BaseMvpFragment)?.openSupport()
        }
            .build()
        // build can return null, in which case nothing is shown.
        infoDialog?.show()
    }

    override fun setupViews(view: View) {
        with(binding) {
            toolbarBinding.toolbar.run {
                title = context.getString(R.string.organization_toolbar_title)
                setNavigationOnClickListener {
                    requireFragmentManager().popBackStack()
                }
                inflateMenu(R.menu.menu_profile_organization)
                setOnMenuItemClickListener { item: MenuItem ->
                    when (item.itemId) {
                        R.id.debug_menu_item -> {
                            // The debug item pushes Unit into the presenter's debug stream; other
                            // items return false and stay unhandled.
                            presenter.debug.onNext(Unit)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
            // A new adapter is made for each view and registers only the organization item
            // delegate.
            adapter = ItemsAdapter(ObjectDiffCallback, ItemClickHandler(presenter), null)
            with(adapter!!) {
                delegates.add(FullscreenOrganizationVO::class to OrganizationItemDelegate)
            }
            with(recycler) {
                layoutManager = LinearLayoutManager(view.context)
                // Qualified because inside with(recycler) a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@ProfileOrganizationFragment.adapter
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed and leaves through the presenter's router.
        presenter.router.exit()
        return true
    }

    override fun openFromBundle(extras: Bundle) {
        with(context) {
            this?.run {
                // Shows a toast with the error message taken from the extras; nothing happens when
                // the fragment has no context.
                showToastMessage(getErrorMessage(extras))
            }
        }
    }

    companion object

}
