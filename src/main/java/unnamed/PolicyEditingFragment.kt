/*
 * Shows one policy's series, number and end date, along with a horizontal list of its photos, and
 * hands every user action to a Moxy presenter. setupViews wires up the toolbar, text fields and
 * photo adapter, and it must run before the presenter calls showPolicy or showPhotos, because
 * those read lateinit fields. The presenter drives the screen through the view methods, which show
 * dialogs, toasts and the loading dialog. Photo results come back either through the GetContent
 * launcher or through onActivityResult, which routes them by request code to delete, pick, reload
 * or upload.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Policy
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.transport.policy.edit.PhotoMenuFragment
import ru.syredex.android.profile.transport.policy.edit.PolicyEditingPresenter
import java.util.Locale

class PolicyEditingFragment : BaseFragment(R.layout.rf_fragment_profile_policy_editing),
    PolicyEditingView {
    /**
     * The presenter gets the fragment's arguments when it is created, so the fragment must be
     * given arguments first; requireArguments throws if there are none.
     */
    private val presenter: PolicyEditingPresenter by moxyPresenter {
        App.appComponent.policyEditingPresenter().apply { arguments = requireArguments() }
    }

    /**
     * These fields are assigned only in setupViews, and calling showPolicy or showPhotos before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var tilSeries: TextInputLayout
    private lateinit var tilNumber: TextInputLayout
    private lateinit var adapter: ItemBinderAdapter
    private lateinit var rvPhotos: RecyclerView

    /** Обработчик результата фото. */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { presenter.onPhotoPicked(it) }
    }

    /** Запрашиваем разрешения камеры. */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        presenter.onCameraPermissionGranted(granted)
    }

    /**
     * Always returns true, after first telling the router to exit.
     */
    override fun isWelcomeScreen(): Boolean {
        presenter.router.exit()

        return true
    }

    override fun setupViews(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)

        toolbar.apply {
            // Обработчик нажатия кнопки Назад.
            setNavigationOnClickListener { presenter.onBackPressed() }

            // Заголовок
            title = getString(R.string.change_policy_title).uppercase(Locale.getDefault())

            // Обработчики событий кнопки меню
            inflateMenu(R.menu.rf_menu_profile)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.item_menu -> {
                        presenter.openProfile()
                        true
                    }
                    else -> false
                }
            }

            // Тинтовка кнопки меню
            menu.findItem(R.id.item_menu).icon?.let { icon ->
                AppUtils.tintDrawableRes(icon, context, R.color.black)
            }

            // Тинтовка кнопки назад.
            context?.let { cxt ->
                navigationIcon?.let { icon ->
                    AppUtils.tintDrawableRes(icon, cxt, R.color.black)
                }
            }
        }

        tilSeries = view.findViewById(R.id.tilSeries)
        tilNumber = view.findViewById(R.id.tilNumber)

        // The view with id btnSave is a TextInputLayout, and showPolicy writes the policy end date
        // into it.
        val btnSave: TextInputLayout = view.findViewById(R.id.btnSave)

        // Item clicks go to presenter.clickItem, and each delegate pairs an item class with its
        // binder, so showPhotos can render PhotoVo3 and ProgressVO items.
        adapter = ItemBinderAdapter(presenter::clickItem).apply {
            delegates.add(Pair(PhotoVo3::class, PhotoBinder3))
            delegates.add(Pair(ProgressVO::class, ProgressBinder))
        }

        rvPhotos = view.findViewById(R.id.rvPhotos)
        rvPhotos.adapter = adapter
        // The list is horizontal and not reversed, so photos run left to right.
        rvPhotos.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        rvPhotos.addItemDecoration(SpacingItemDecoration(R.dimen.spacing_item_small))

        val clContentPhotos: ImageView = view.findViewById(R.id.clContentPhotos)
        val tvHintLoadFile: TextView = view.findViewById(R.id.tvHintLoadFile)
        val tvLoadFileDesc: TextView = view.findViewById(R.id.tvLoadFileDesc)
        val tvPhotosCount: Button = view.findViewById(R.id.tvPhotosCount)
    }

    /**
     * Shows a toast with the error text that AppUtils derives from the bundle; nothing happens
     * while the fragment has no context.
     */
    override fun startIntentFromBundle(bundle: Bundle) {
        context?.let { cxt ->
            AppUtils.showToastMessage(cxt, AppUtils.getErrorMessage(cxt, bundle))
        }
    }

    override fun showMessage() {
        requireActivity().let { activity ->
            AppUtils.showToast(activity, R.string.decline_the_insurance_contract)
        }
    }

    override fun showLoadingDialog() {
        fragmentManager?.let { fm ->
            LoadingDialog.show(fm)
        }
    }

    override fun hideLoadingDialog() {
        // Dismisses with state loss so the call also works after state is saved; nothing happens
        // if no fragment is tagged "LoadingDialog".
        fragmentManager?.let { fm ->
            (fm.findFragmentByTag("LoadingDialog") as LoadingDialog?)
        }?.apply { dismissAllowingStateLoss() }
    }

    /** Отобразить диалог ошибки. */
    override fun showErrorDialog() {
        context?.let { cxt ->
            DialogBuilder(cxt).apply {
                setTitle(R.string.common_error)
                setMessage(getString(R.string.common_error_but_we_are_trying_to_repair_it))
                // Only the positive button reports back to the presenter; the negative button just
                // closes the dialog.
                setPositiveButton(R.string.common_dismiss) { _, _ -> presenter.onErrorShown() }
                setNegativeButton(R.string.common_cancel, null)
            }.create().show()
        }
    }

    override fun showPhotos(list: List<Any>) {
        // Обновляем данные.
        adapter.apply {
            submitList(list)
            // Redraws every row, whatever submitList changed.
            notifyDataSetChanged()
        }
    }

    /** Запускаем новый интент. */
    override fun openIntent(intent: Intent) {
        // Request code 2 matches the branch of onActivityResult that handles the returned photo.
        startActivityForResult(intent, 2)
    }

    override fun launchPhotoPicker() {
        // The callback ignores a null uri, which comes back when the user cancels the picker.
        photoLauncher.launch("image/*")
    }

    override fun showPolicy(policy: Policy) {
        AppUtils.setTextWithoutHintAnimation(tilSeries, policy.series)

        AppUtils.setTextWithoutHintAnimation(tilNumber, policy.number)

        AppUtils.setTextWithoutHintAnimation(requireView().findViewById(R.id.btnSave), policy.endDate)
    }

    /** Показываем диалог удаления. */
    override fun showDeleteDialog() {
        // The dialog cannot be cancelled by back or an outside touch, so the presenter hears
        // either onDeleteConfirmed or onDeleteCanceled.
        DialogBuilder(requireActivity()).apply {
            setTitle(R.string.decline_the_insurance_contract)
            setMessage(R.string.cancel_contract_policy_success)
            setPositiveButton(R.string.common_yes) { _, _ -> presenter.onDeleteConfirmed() }
            setNegativeButton(R.string.common_no) { _, _ -> presenter.onDeleteCanceled() }
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /** Показываем детали для фотографии. */
    override fun showImageDetails(imageId: Long) {
        fragmentManager?.let { fm ->
            PhotoMenuFragment.newInstance(imageId).apply {
                // Target request code 0 ties this menu to branch 0 of onActivityResult, which
                // reads KEY_ACTION and KEY_IMAGE_ID.
                setTargetFragment(this@PolicyEditingFragment, 0)
            }.show(fm, null)
        }
    }

    /** Запрос разрешения на камеру. */
    override fun requestCameraPermission() {
        // Get permission
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val presenter = this.presenter

        // Only branch 2 checks resultCode; branches 0 and 1 act on any result.
        when (requestCode) {
            0 -> {
                // Missing data or extras default to action 0 and id 0. For example, action 1 with
                // id 42 launches deletePhoto(42), while any other action opens the picker for that
                // id.
                val action = data?.getIntExtra(KEY_ACTION, 0) ?: 0
                val imageId = data?.getLongExtra(KEY_IMAGE_ID, 0L) ?: 0L

                if (action == 1) {
                    presenter.presenterScope.launch { presenter.deletePhoto(imageId) }
                } else {
                    presenter.openPhotoPicker(imageId)
                }
            }

            1 -> {
                presenter.loadPolicy()
            }

            // Выбираем фотографию.
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Если данных нет, загружаем временный файл
                    if (data == null || data.data == null) {
                        presenter.tempFile?.let { file ->
                            presenter.presenterScope.launch { presenter.uploadFile(file) }
                        } ?: run {
                            presenter.showErrorMessage()
                        }
                        return
                    }

                    try {
                        // Получаем данные.
                        val path = data.data
                        if (path != null) {
                            // If copyUriToFile returns null, nothing is uploaded and no error is
                            // shown. The try catches only failures in the copy, because the upload
                            // runs later in its own coroutine.
                            presenter.copyUriToFile(presenter.app, path)?.let { file ->
                                presenter.presenterScope.launch { presenter.uploadFile(file) }
                            }
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        presenter.showErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * These are the extra keys that branch 0 of onActivityResult reads from the returned intent.
     */
    companion object {
        const val KEY_ACTION = "extra_event"
        const val KEY_IMAGE_ID = "extra_image_id"
    }
}
