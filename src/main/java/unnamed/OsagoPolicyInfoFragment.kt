/*
 * Shows an OSAGO policy's series, number and end date plus a horizontal strip of photos, as the
 * view side of a Moxy presenter. Clicks, text changes and the save action are forwarded to the
 * presenter, which calls back through the view methods to fill fields, set errors, toggle the save
 * button, and open dialogs, a popup menu, a date picker or the photo screen. Results come back
 * three ways: activity result launchers for camera permission and preview, onActivityResult with
 * request code 2, and a fragment result listener for deleted photos. Each view call uses
 * binding!!, so it must run only while createBinding's binding is in place.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.TakePicturePreview
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter
import unnamed.AppUtils
import unnamed.Adapter as PhotoAdapter
import unnamed.PhotoVO as PhotoVo

class OsagoPolicyInfoFragment : BaseMvpFragment2<OsagoPolicyInfoBinding>(), OsagoPolicyInfoView {

    /**
     * Built once by the factory with this fragment as argument; Moxy's delegate then owns its
     * lifetime rather than this property.
     */
    val presenter: OsagoPolicyInfoPresenter by moxyPresenter {
        OsagoPolicyInfoPresenterFactory.create(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val takePhotoLauncher = registerForActivityResult(TakePicturePreview()) { }

    /**
     * Started by requestCameraPermission; the grant or denial is passed straight to the presenter.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(RequestPermission()) { isGranted ->
            presenter.onCameraPermissionResult(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is in place before any screen posts under this key; the
        // bundle reaches the presenter unread.
        setFragmentResultListener("deleted_photo_request_code") { _, bundle ->
            presenter.onPhotoDeleted(bundle)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OsagoPolicyInfoBinding {
        // Inflated without attaching; the root must be a LinearLayout or the cast in the return
        // fails.
        val view = inflater.inflate(2131558559, container, false)
        // The id is updated before every lookup so that a missing view can be reported by name.
        var missingId = 2131362034
        // The lookups are nested so the first null falls through to the throw; for example, if
        // only the toolbar is absent, missingId still holds the toolbar id and the message names
        // that resource. Three looked-up views are only checked for presence and are not kept in
        // the binding.
        val btnSave = ViewBindings.findChildViewById<View>(view, 2131362034) as MaterialButton?
        if (btnSave != null) {
            missingId = 2131362340
            val group = ViewBindings.findChildViewById<View>(view, 2131362340) as Group?
            if (group != null) {
                missingId = 2131362426
                val tvRetry = ViewBindings.findChildViewById<View>(view, 2131362426) as ImageView?
                if (tvRetry != null) {
                    missingId = 2131362538
                    if (ViewBindings.findChildViewById<View>(view, 2131362538) as ImageView? != null) {
                        missingId = 2131362892
                        val list = ViewBindings.findChildViewById<View>(view, 2131362892) as RecyclerView?
                        if (list != null) {
                            missingId = 2131363046
                            val osagoDate = ViewBindings.findChildViewById<View>(view, 2131363046) as TextInputLayout?
                            if (osagoDate != null) {
                                missingId = 2131363062
                                val osagoNumber = ViewBindings.findChildViewById<View>(view, 2131363062) as TextInputLayout?
                                if (osagoNumber != null) {
                                    missingId = 2131363067
                                    val osagoSeries = ViewBindings.findChildViewById<View>(view, 2131363067) as TextInputLayout?
                                    if (osagoSeries != null) {
                                        missingId = 2131363081
                                        val toolbar = ViewBindings.findChildViewById<View>(view, 2131363081) as Toolbar?
                                        if (toolbar != null) {
                                            missingId = 2131363315
                                            if (ViewBindings.findChildViewById<View>(view, 2131363315) as TextView? != null) {
                                                missingId = 2131363316
                                                if (ViewBindings.findChildViewById<View>(view, 2131363316) as TextView? != null) {
                                                    return OsagoPolicyInfoBinding(
                                                        view as LinearLayout,
                                                        btnSave,
                                                        group,
                                                        tvRetry,
                                                        list,
                                                        osagoDate,
                                                        osagoNumber,
                                                        osagoSeries,
                                                        toolbar
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child lookup returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun setupViews(view: View) {
        binding!!.toolbar.apply {
            setNavigationOnClickListener { presenter.onBackClick() }
            title = getString(2131953086)
            // The navigation icon is tinted only when both a context and an icon exist.
            context?.let { toolbarContext ->
                navigationIcon?.let { AppUtils.tintDrawableRes(it, toolbarContext, 2131099681) }
            }
        }
        val list = binding!!.list
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        // Every item click goes to onPhotoClick with the item.
        val photoAdapter = PhotoAdapter(presenter::onPhotoClick)
        // Delegates pair an item class with its view holder: PhotoVo items use
        // OsagoPhotoViewHolder and PendingPhoto items use AddOsagoPhotoViewHolder.
        photoAdapter.delegates.add(PhotoVo::class to OsagoPhotoViewHolder)
        photoAdapter.delegates.add(PendingPhoto::class to AddOsagoPhotoViewHolder)
        list.adapter = photoAdapter
        // Local copy captured by the listeners below.
        val binding = binding!!
        binding.tvRetry.setOnClickListener { presenter.onRetryClick() }
        binding.osagoSeries.editText?.setOnClickListener { presenter.onSeriesClick() }
        // The number is reported on every edit, while series and date react only to clicks on
        // their fields.
        AppUtils.doOnTextChanged(binding.osagoNumber) { presenter.onNumberChanged(it) }
        binding.osagoDate.editText?.setOnClickListener { presenter.onDateClick() }
        // Field values are read at click time; if an editText is null, text.toString() on the null
        // receiver yields the string "null", which is what the presenter receives.
        binding.btnSave.setOnClickListener {
            presenter.onSaveClick(
                binding.osagoSeries.editText?.text.toString(),
                binding.osagoNumber.editText?.text.toString(),
                binding.osagoDate.editText?.text.toString()
            )
        }
    }

    override fun showDetails(details: PolicyViewObject) {
        // isEditable sets both the enabled state and the colour of every field. A field whose value is
        // null keeps its text, colour and enabled state.
        val enabled = details.isEditable
        val textColor = if (enabled) 2131099681 else 2131099687
        val binding = binding!!
        val osagoDate = binding.osagoDate
        val osagoNumber = binding.osagoNumber
        val osagoSeries = binding.osagoSeries
        // Example: series set, number null, isEditable false gives the series field new text, the
        // second colour and disabled, while the number field is left as it was.
        details.series?.let { series ->
            AppUtils.setInputText(osagoSeries, series)
            osagoSeries.editText?.let { AppUtils.setTextColorRes(it, textColor) }
            osagoSeries.editText?.isEnabled = enabled
        }
        details.number?.let { number ->
            AppUtils.setInputText(osagoNumber, number)
            osagoNumber.editText?.let { AppUtils.setTextColorRes(it, textColor) }
            osagoNumber.editText?.isEnabled = enabled
        }
        details.endDate?.let { date ->
            AppUtils.setInputText(osagoDate, date)
            osagoDate.editText?.let { AppUtils.setTextColorRes(it, textColor) }
            osagoDate.editText?.isEnabled = enabled
        }
        // The group is shown only when the view object's isOriginal flag is set.
        binding.group.visibility = if (details.isOriginal) View.VISIBLE else View.GONE
    }

    /**
     * Nothing happens if the adapter is not a PhotoAdapter.
     */
    override fun showItems(list: List<Any>) {
        (binding!!.list.adapter as? PhotoAdapter)?.let { adapter ->
            val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(adapter.items, list))
            adapter.setItems(list)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun openIntent(intent: Intent) {
        // The result returns to onActivityResult below under the same code 2.
        startActivityForResult(intent, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val presenter = this.presenter
        // Request code 2 is the one used by openIntent.
        if (requestCode == 2) {
            val context = presenter.context
            // On any result other than OK, the presenter's pending photoFile, if set, is deleted;
            // an OK result with null data adds nothing.
            if (resultCode != Activity.RESULT_OK) {
                presenter.photoFile?.delete()
            } else if (data != null) {
                try {
                    // Any failure while adding the returned uri becomes an error bundle sent
                    // through the presenter's view state, which ends in startActivityFromBundle's
                    // toast.
                    data.data?.let { presenter.addPhoto(context, presenter.photos, it) }
                } catch (e: Throwable) {
                    presenter.viewState.startActivityFromBundle(
                        bundleOf("error_message" to context.getString(2131953246))
                    )
                }
            }
            // Runs after every code-2 result, cancelled or not, to redisplay the stored policy.
            presenter.policy?.let { presenter.showPolicy(it) }
        }
    }

    override fun startActivityFromBundle(bundle: Bundle) {
        // Shows the message extracted from the bundle as a toast; does nothing when detached.
        context?.let {
            AppUtils.showToastMessage(it, AppUtils.getErrorMessage(it, bundle))
        }
    }

    override fun hideRefresh() {
        // The result is posted to the parent manager before popping, so the key alone, with an
        // empty bundle, tells the listener there that the policy is gone.
        parentFragmentManager.setFragmentResult("deleted_policy_request_code", Bundle.EMPTY)
        showEmptyState()
    }

    override fun requestCameraPermission() {
        // The answer lands in requestPermissionLauncher's callback.
        requestPermissionLauncher.launch("android.permission.CAMERA")
    }

    override fun takePhoto() {
        // TakePicturePreview takes no input, hence null.
        takePhotoLauncher.launch(null)
    }

    override fun showRetry() {
        context?.let {
            // Only the positive button calls onDeleteConfirm; the negative button has no listener
            // and just dismisses.
            val builder = DialogBuilder(it)
            builder.setTitle(2131953401)
            builder.setMessage(getString(2131953420))
            builder.setPositiveButton(2131951732) { _, _ -> presenter.onDeleteConfirm() }
            builder.setNegativeButton(2131951721, null)
            builder.create().show()
        }
    }

    override fun showEmptyState() {
        // Removes this screen by popping the parent manager's back stack.
        parentFragmentManager.popBackStack()
    }

    override fun showEmpty() {
        AppUtils.toastLong(requireActivity(), 2131953204)
    }

    override fun showLoading() {
        // Paired with hideProgress, which re-enables the button.
        binding!!.btnSave.isEnabled = false
    }

    override fun hideProgress() {
        binding!!.btnSave.isEnabled = true
    }

    override fun showSuccess() {
        // Uses requireActivity, so it throws when detached, unlike showRetry, which skips.
        val builder = DialogBuilder(requireActivity())
        builder.setTitle(2131953204)
        builder.setMessage(2131953203)
        builder.setPositiveButton(2131953201) { _, _ -> presenter.onDialogConfirm() }
        builder.setNegativeButton(2131953202) { _, _ -> presenter.onDialogCancel() }
        // Neither back nor an outside touch can close it, so it ends only through a button, and
        // the presenter always gets onDialogConfirm or onDialogCancel.
        builder.setCancelable(false)
        val dialog: Dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun hideContent() {
        // Nothing to do without a view, since its window token is needed.
        val view = view ?: return
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun closeScreen() {
        // Shown in the child manager so it follows this fragment's lifecycle; the chosen value
        // goes to onDateSelected, cancel to onDateCancel.
        val datePicker = createDatePicker()
        datePicker.addOnPositiveButtonClickListener { presenter.onDateSelected(it) }
        datePicker.addOnNegativeButtonClickListener { presenter.onDateCancel() }
        datePicker.show(childFragmentManager, null)
    }

    override fun hideRefresh2() {
        val context = context ?: return
        val editText = binding!!.osagoSeries.editText ?: return
        // The popup is anchored to the series field; returns early without a context or editText.
        val popupMenu = PopupMenu(context, editText)
        popupMenu.menuInflater.inflate(2131689475, popupMenu.menu)
        // The clicked item's title is sent as the chosen series; returning true marks the click
        // handled.
        popupMenu.setOnMenuItemClickListener { item ->
            presenter.onSeriesSelected(item.title.toString())
            true
        }
        popupMenu.show()
    }

    override fun showSeriesError(message: String) {
        // The error is set on the TextInputLayout; the same holds for date and number below.
        binding!!.osagoSeries.error = message
    }

    override fun showDateError(message: String) {
        binding!!.osagoDate.error = message
    }

    override fun showNumberError(message: String) {
        binding!!.osagoNumber.error = message
    }

    override fun showDateInfo(message: String) {
        // Sets helper text, not an error, on the date field.
        binding!!.osagoDate.helperText = message
    }

    override fun showInfo(photo: PhotoVo) {
        // Uses the activity's fragment manager, not the parent one, so the photo screen replaces
        // the activity-level container.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // Order is enter, exit, popEnter, popExit.
            setCustomAnimations(
                2130772016,
                2130772017,
                2130772015,
                2130772018
            )
            replace(
                2131362269,
                OsagoPhotoFragment.newInstance(
                    photo.file?.absolutePath,
                    photo.previewUrl,
                    photo.downloadUrl
                )
            )
            // The back-stack entry lets back return to this screen.
            addToBackStack(null)
            commit()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // GONE also removes the button from layout, not just from sight.
        binding!!.btnSave.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    companion object
}
