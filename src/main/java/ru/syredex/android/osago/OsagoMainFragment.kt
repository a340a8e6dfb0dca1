/*
 * Shows the OSAGO widget list as a Moxy view. The presenter pushes widget lists, loading state and
 * error banners into it, and the fragment sends clicks, pull-to-refresh, retry and help back to
 * the presenter. A new list arrives through submitWidgets, which asks the presenter to diff it
 * against the adapter's current list; the result comes back through showWidgets. The binding lives
 * only between onCreateView and onDestroyView, and the adapter and refresh header are set up in
 * onViewCreated, so view-state calls need a created view. Help and policy info screens replace
 * this fragment in its own container and add a back-stack entry.
 */
package ru.syredex.android.osago

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.DiffUtil
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.utils.openUrl
import unnamed.PullToRefreshView
import unnamed.AddCarOrPolicyFragment
import unnamed.OsagoMainBinding
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.feed.adapter.WidgetAdapter
import unnamed.OsagoPolicyItemVO
import unnamed.HelpFragment
import unnamed.OsagoPolicyInfoPresenterFactory
import unnamed.OsagoWidgetSettingsArgs
import unnamed.OsagoWidgetSettingsDialog

class OsagoMainFragment : MvpAppCompatFragment(), OsagoMainView {
    private var _binding: OsagoMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Moxy builds this once and keeps it across configuration changes. The fragment's arguments
     * are handed over while it is built, before onFirstViewAttach reads them.
     */
    private val presenter: OsagoMainPresenter by moxyPresenter {
        App.appComponent
            .osagoMainPresenter()
            .apply {
                setArguments(requireArguments())
            }
    }

    /**
     * Root of the error banner: showErrorBanner shows it, and showContent and showLoading hide it.
     */
    private lateinit var bannerErrorView: View

    private lateinit var adapter: WidgetAdapter

    private lateinit var pullToRefreshView: PullToRefreshView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OsagoMainBinding.inflate(inflater, container, false)
        bannerErrorView = binding.clBannerError.root
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped so that the fragment holds no reference to the destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen asks for a sync that is not forced.
        presenter.refresh(sync = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The settings sheet is shown on childFragmentManager, so its result is listened for
        // there, while the deleted-policy result arrives on parentFragmentManager. Both listeners
        // are bound to this fragment's lifecycle.
        super.onCreate(savedInstanceState)
        // The plate whose policy info is wrong, chosen on the settings sheet: its policy info screen.
        childFragmentManager.setFragmentResultListener("choose_vehicle_plate_request_key", this) { _, result ->
            result.getString("choose_vehicle_plate_incorrect_policy_info_result")?.let { plate ->
                // Into the container this screen stands in (the OSAGO activity's or the main screen's).
                parentFragmentManager.commit {
                    replace(id, OsagoPolicyInfoPresenterFactory.newFragment(plate))
                    addToBackStack(null)
                }
            }
        }
        // A policy deleted or reported there: the widgets are fetched again.
        parentFragmentManager.setFragmentResultListener("deleted_policy_request_code", this) { _, _ -> presenter.refresh(sync = true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.app_name)
        setupRefreshLayout()
        setupWidgetList()
        setupRetryClick()
        setupHelpClick()
    }

    private fun setupRetryClick() {
        binding.clBannerError.btnRetry.setOnClickListener {
            presenter.refresh(sync = true)
        }
    }

    private fun setupHelpClick() {
        binding.toolbarHelp.setOnClickListener { presenter.openHelp() }
    }

    private fun setupWidgetList() {
        // A click goes straight to the presenter with the item and its argument bundle.
        adapter = WidgetAdapter(presenter::clickItem)
        // The adapter picks a holder by the item's class, so policy items are drawn by
        // OsagoPolicyHolder.
        adapter.delegates += OsagoPolicyItemVO::class to ::OsagoPolicyHolder
        binding.rvWidgets.adapter = adapter
    }

    private fun setupRefreshLayout() {
        pullToRefreshView = PullToRefreshView(requireContext()).apply {
            setType(PullToRefreshView.RefreshType.FEED)
        }

        binding.refreshLayout.apply {
            setOnRefreshListener {
                // A pull makes the presenter show loading and force a sync.
                presenter.onRefresh()
            }
            setRefreshHeader(pullToRefreshView)
            setHeaderMaxDragRate(2f)
        }
    }

    override fun showWidgets(widgets: List<Any>, diffResult: DiffUtil.DiffResult?) {
        adapter.submitList(widgets)
        // With a diff only the changed rows are updated; without one the whole list is redrawn.
        diffResult?.dispatchUpdatesTo(adapter) ?: adapter.notifyDataSetChanged()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        with(binding) {
            if (isRefreshing) {
                // Turned back on first, because showErrorBanner leaves the layout disabled.
                refreshLayout.isEnabled = true
                refreshLayout.autoRefresh()
            } else {
                refreshLayout.finishRefresh()
            }
        }
    }

    override fun showErrorBanner(icon: Int, title: String) {
        // Any running refresh is stopped, then pull-to-refresh is disabled, so only the retry
        // button can start loading again.
        setRefreshing(false)
        bannerErrorView.visibility = View.VISIBLE
        binding.refreshLayout.isEnabled = false

        binding.clBannerError.apply {
            error.setImageResource(icon)
            message.text = title
        }
    }

    override fun showContent() {
        bannerErrorView.visibility = View.GONE
        binding.refreshLayout.isEnabled = true
    }

    override fun showPayload(payload: Bundle) {
    }

    override fun openUrl(url: String) {
        requireContext().openUrl(url)
    }

    override fun openDeeplink(deeplink: String) {
        // Deep links are handed to DeepLinkActivity, started from the host activity.
        requireActivity().startActivity(DeepLinkActivity.createIntent(requireContext(), deeplink))
    }

    override fun showLoading() {
        bannerErrorView.visibility = View.GONE
        setRefreshing(true)
    }

    override fun submitWidgets(widgets: List<Any>) {
        // The diff needs the list now on screen, which only the adapter holds. The presenter
        // computes the diff off the main thread and calls showWidgets back with it.
        presenter.updateWidgets(adapter.currentList, widgets)
    }

    override fun openAddCarOrPolicy(vehiclePlates: ArrayList<String>) {
        // Shown as a dialog on childFragmentManager with the plates of the clicked widget.
        AddCarOrPolicyFragment().apply {
            arguments = bundleOf("argument_vehicle_plates" to vehiclePlates)
        }.show(childFragmentManager, null)
    }

    override fun openWidgetSettings(vehiclePlatesWithPolicies: ArrayList<String>) {
        val config = App.appComponent.appInitializerProvider.get()
        // Uses the latest emitted config if there is one, else the default config. A missing link
        // list or link id leaves the url empty.
        val links = config.configFlow().replayCache.firstOrNull()?.links ?: config.defaultConfig().links
        val url = links?.firstOrNull { it.linkId == "osago_notification_settings_url" }?.url.orEmpty()
        OsagoWidgetSettingsDialog().apply {
            arguments = bundleOf("args_key" to OsagoWidgetSettingsArgs(url, vehiclePlatesWithPolicies))
        }.show(childFragmentManager, null)
    }

    override fun openHelp() {
        parentFragmentManager.commit {
            // The container this screen sits in: OsagoMainActivity's flContainer, MainActivity's content.
            replace(id, HelpFragment())
            addToBackStack(null)
        }
    }

    companion object
}
