/*
 * Shows one transport policy for editing and acts as the passive view of a Moxy presenter. The
 * presenter pushes policy data, photo items, dialogs and navigation commands in through the
 * PolicyEditingView methods. It is built lazily from the app component and initialised with the
 * fragment arguments, where newInstance stores the policy id. onInitView binds the toolbar, input
 * layouts, status widgets and horizontal photo list into lateinit fields that every view method
 * writes to. User actions, permission grants, activity results and dialog confirmations are
 * forwarded straight back to the presenter, so the fragment keeps no policy state beyond what its
 * views display.
 */
package ru.syredex.android.profile.transport.policy.edit

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.entities.Policy.PolicyStatus
import ru.syredex.android.common.ui.adapter.SpacingItemDecoration
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.photo.PhotoPagerActivity
import ru.syredex.android.common.utils.openUrl
import unnamed.DateFormatter
import unnamed.getErrorMessage
import unnamed.setImageTintRes
import unnamed.setInputText
import unnamed.setTextColorRes
import unnamed.showToastMessage
import unnamed.tint
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.transport.policy.edit.adapter.PhotoAdapter

class PolicyEditingFragment : BaseFragment(R.layout.fragment_policy), PolicyEditingView {

    companion object {
        /**
         * The whole argument bundle is later handed to the presenter's init, so this key is the
         * only link between the caller's id and the presenter.
         */
        fun newInstance(policyId: Long): PolicyEditingFragment =
            PolicyEditingFragment().apply { arguments = bundleOf("argument_policy_id" to policyId) }
    }

    /**
     * moxyPresenter creates this once; when arguments are absent, Bundle.EMPTY is passed so init
     * always receives a non-null bundle.
     */
    private val presenter by moxyPresenter {
        App.get().policyEditingPresenter().also { presenter ->
            val params = arguments ?: Bundle.EMPTY
            presenter.init(params)
        }
    }

    /**
     * These lateinit fields are assigned only in onInitView; any view method that touches them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var photoAdapter: PhotoAdapter

    private lateinit var seriesLayout: TextInputLayout
    private lateinit var numberLayout: TextInputLayout
    private lateinit var dateLayout: TextInputLayout

    private lateinit var statusIcon: ImageView
    private lateinit var statusTitle: TextView
    private lateinit var statusSubtitle: TextView
    private lateinit var buyButton: Button

    private lateinit var photosList: RecyclerView

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener(::onNavigationClick)
            // The upper-casing uses the default locale, so the displayed title depends on the
            // device language settings.
            title = getString(R.string.policy_editing_title).toUpperCase()
            inflateMenu(R.menu.menu_profile_edit)
            setOnMenuItemClickListener(::onMenuItemClick)
            // The delete icon and the navigation icon are both tinted black; the navigation tint
            // is skipped when there is no context or no navigation icon.
            menu.findItem(R.id.action_delete).apply { icon.tint(context, R.color.base_black) }
            context?.let { navigationIcon?.tint(it, R.color.base_black) }
        }

        seriesLayout = findViewById(R.id.tilSeries)
        numberLayout = findViewById(R.id.tilNumber)
        dateLayout = findViewById(R.id.tilDate)

        // Photo taps are passed unchanged to presenter.clickItem; the fragment does not interpret
        // them itself.
        photoAdapter = PhotoAdapter(presenter::clickItem)
        photosList = findViewById<RecyclerView>(R.id.rvPhotos).apply {
            adapter = photoAdapter
            layoutManager = LinearLayoutManager(this@onInitView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(R.dimen.size_s))
        }

        statusIcon = findViewById(R.id.ivStatus)
        statusTitle = findViewById(R.id.tvStatusTitle)
        statusSubtitle = findViewById(R.id.tvStatusSubtitle)
        buyButton = findViewById(R.id.btnBuy)
    }

    /**
     * Every request code is forwarded, not only the 2 used by startIntent, and super is not
     * called, so the presenter alone decides which results matter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 0 is the code sent by requestCameraPermission, and only the first grant result is
        // checked because only CAMERA is requested; a denial or an empty result is silently
        // ignored.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onCameraPermissionGranted()
            }
        }
    }

    override fun requestCameraPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
    }

    override fun startIntent(intent: Intent) {
        // Request code 2 is what comes back into onActivityResult for the presenter to handle.
        startActivityForResult(intent, 2)
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun hideLoading() {
        // When the fragment is detached, fragmentManager is null and the loading dialog is neither
        // shown nor dismissed.
        fragmentManager?.let { fragmentManager -> LoadingDialog.dismiss(fragmentManager) }
    }

    override fun showLoading() {
        fragmentManager?.let { fragmentManager -> LoadingDialog.show(fragmentManager) }
    }

    override fun showDeleteDialog() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.profile_dialog_title)
                .setMessage(getString(R.string.profile_policy_dialog_message))
                .setPositiveButton(R.string.app_yes, ::onDeleteConfirmed)
                .setNegativeButton(R.string.app_no, null)
                .create()
                .show()
        }
    }

    override fun openUrl(url: String) {
        context?.let { context -> context.openUrl(url) }
    }

    override fun shareDocument(payload: Bundle) {
        context?.let { context -> context.showToastMessage(payload.getErrorMessage(context)) }
    }

    /**
     * Series and number are always written. The status flags are tested in the order pending,
     * invalid, valid, and the first true one wins; if none is true, the status widgets keep their
     * previous content.
     */
    override fun showPolicy(policy: Policy) {
        seriesLayout.setInputText(policy.series)
        numberLayout.setInputText(policy.number)
        when {
            policy.status.isPending -> showPendingStatus()
            policy.status.isInvalid -> showInvalidStatus(policy.status, policy.endDate)
            policy.status.isValid -> showValidStatus(policy.status, policy.beginDate, policy.endDate)
        }
    }

    override fun setPhotoItems(items: List<Any>) {
        photoAdapter.setItems(items)
        // The whole list is rebound with no diffing, so every photo cell is redrawn on each
        // update.
        photoAdapter.notifyDataSetChanged()
    }

    override fun openPhotoPager(photos: List<String>, position: Int) {
        val context = context ?: return
        val intent = PhotoPagerActivity.createIntent(context, photos, R.string.policy_editing_photo_title, position)

        startActivity(intent)
    }

    override fun showPhotoMenu(imageId: Long) {
        fragmentManager?.let { fragmentManager ->
            PhotoMenuFragment.newInstance(imageId).apply {
                // Setting this fragment as target with request code 0 lets the menu fragment
                // address its result back here.
                setTargetFragment(this@PolicyEditingFragment, 0)
            }.show(fragmentManager, null)
        }
    }

    private fun showPendingStatus() {
        statusIcon.setImageTintRes(R.color.base_black)
        statusIcon.setImageResource(R.drawable.ic_app_clock)
        statusTitle.setTextColorRes(R.color.base_black)
        statusTitle.setText(R.string.policy_editing_status_pending_title)
        statusSubtitle.setText(R.string.policy_editing_status_pending_subtitle)
        buyButton.visibility = View.GONE
    }

    /**
     * Green defaults are applied first. The two unknown statuses then override them with a black
     * help icon. Any other status falls to else, keeping green and whatever title and subtitle
     * text were shown before.
     */
    private fun showValidStatus(status: PolicyStatus, dateBegin: String?, dateEnd: String?) {
        statusIcon.setImageTintRes(R.color.base_green)
        statusIcon.setImageResource(R.drawable.ic_policy_valid)
        statusTitle.setTextColorRes(R.color.base_green)
        buyButton.visibility = View.GONE

        when (status) {
            PolicyStatus.VALID -> {
                statusTitle.setText(R.string.policy_editing_status_valid_title)
                statusSubtitle.setText(R.string.policy_editing_status_valid_subtitle)
            }
            PolicyStatus.VALID_SOON -> {
                statusTitle.setText(R.string.policy_editing_status_valid_title)
                // The begin date comes in as yyyy-MM-dd and is rewritten with the month spelled
                // out; if it is null, the subtitle placeholder is filled with an empty string.
                val dateBeginText = dateBegin?.let { begin ->
                    DateFormatter.reformat(begin, "yyyy-MM-dd", "dd MMMM yyyy")
                }
                statusSubtitle.text = getString(
                        R.string.policy_editing_status_valid_soon_subtitle,
                        dateBeginText ?: ""
                )
            }
            PolicyStatus.VALID_STATUS_UNKNOWN,
            PolicyStatus.VALID_DATE_STATUS_UNKNOWN -> {
                statusIcon.setImageResource(R.drawable.ic_app_help)
                statusIcon.setImageTintRes(R.color.base_black)
                statusTitle.setTextColorRes(R.color.base_black)
                statusTitle.setText(R.string.policy_editing_status_valid_unknown_title)
                statusSubtitle.setText(R.string.policy_editing_status_valid_unknown_subtitle)
            }
            else -> {}
        }

        // The end date is shown in the short dd.MM.yyyy form. A null or empty result leaves
        // dateLayout's earlier text in place, and only this valid path ever writes that field.
        val dateEndText = dateEnd?.let { end -> DateFormatter.reformat(end, "yyyy-MM-dd", "dd.MM.yyyy") }
        if (!dateEndText.isNullOrEmpty()) {
            val text = getString(R.string.policy_editing_date, dateEndText)
            dateLayout.setInputText(text)
        }
    }

    private fun showInvalidStatus(status: PolicyStatus, dateEnd: String?) {
        statusIcon.setImageTintRes(R.color.base_red)
        statusIcon.setImageResource(R.drawable.ic_policy_invalid)
        statusTitle.setTextColorRes(R.color.base_red)
        // The buy button is visible only for invalid statuses; the pending and valid paths set it
        // to GONE.
        buyButton.visibility = View.VISIBLE

        when (status) {
            PolicyStatus.INVALID_NOT_EXIST -> {
                statusTitle.setText(R.string.policy_editing_status_invalid_not_exist_title)
                statusSubtitle.setText(R.string.policy_editing_status_invalid_not_exist_subtitle)
            }
            PolicyStatus.INVALID_EXPIRED -> {
                statusTitle.setText(R.string.policy_editing_status_invalid_expired_title)
                // This uses the long month-name form, unlike the short form written to dateLayout
                // in showValidStatus.
                val dateEndText = dateEnd?.let { end -> DateFormatter.reformat(end, "yyyy-MM-dd", "dd MMMM yyyy") }
                statusSubtitle.text = getString(R.string.policy_editing_status_invalid_expired_subtitle, dateEndText ?: "")
            }
            PolicyStatus.INVALID_REPEALED -> {
                statusTitle.setText(R.string.policy_editing_status_invalid_repealed_title)
                statusSubtitle.setText(R.string.policy_editing_status_invalid_repealed_subtitle)
            }
            else -> {}
        }

        // The click listener is attached only here, so purchase can start only after an invalid
        // status has been shown.
        buyButton.setOnClickListener(::onBuyClick)
    }

    private fun onNavigationClick(v: View) {
        presenter.onBackClick()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu item is treated as delete, and returning true marks the click as consumed.
        presenter.onDeleteClick()
        return true
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        presenter.deletePolicy()
    }

    private fun onBuyClick(v: View) {
        presenter.buyPolicy()
    }
}
