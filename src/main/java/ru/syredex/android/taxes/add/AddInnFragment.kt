/*
 * Drives a tax lookup screen with three tabs (INN, passport data and UIN) and forwards every
 * click, edit and keyboard action to a Moxy presenter, which calls back into the AddInnView
 * methods here to change the screen. initViews binds the views and attaches listeners, and the INN
 * layout is what shows first. The showInnMode, showPassportMode and showUinMode methods switch the
 * visible group and re-point the single accept button at the matching presenter call. For passport
 * search, sendFieldValues and submitForm read the five passport fields, and showValidation marks
 * them using their layout ids as keys. Camera permission results, QR scan results and dialog
 * results all come back to the presenter through onRequestPermissionsResult and onActivityResult.
 */
package ru.syredex.android.taxes.add

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.draravan.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.ListenerUtils
import ru.syredex.android.common.utils.afterTextChanged
import ru.syredex.android.common.utils.changeKeyTextColor
import ru.syredex.android.common.utils.getTextOrNull
import unnamed.applyMask
import unnamed.getErrorMessage
import unnamed.hideKeyboard
import unnamed.setBackgroundColorRes
import unnamed.setText
import ru.syredex.android.common.utils.setErrorVisible
import ru.syredex.android.common.utils.setupNameInput
import ru.syredex.android.common.utils.showInfoDialog
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.about.PayByOrderAboutActivity
import ru.syredex.android.order.entity.OrderPayment
import ru.syredex.android.order.entity.PayByOrderStatus
import ru.syredex.android.order.paid.PayByOrderPaidActivity
import ru.syredex.android.order.qr.PayByOrderQrScanActivity
import ru.syredex.android.prepay.PrepayActivity
import ru.syredex.android.taxes.AboutTaxesDialog

/**
 * Экран поиска ИНН (налоги)
 */
class AddInnFragment : BaseFragment(R.layout.fragment_add_inn), AddInnView {

    /**
     * Presenter
     */
    private val presenter by moxyPresenter {
        // The presenter is built once by moxyPresenter from the fragment arguments. Bundle.EMPTY
        // stands in when there are none, so initArguments always gets a bundle.
        App.appComponent.addInnPresenter().apply { initArguments(arguments ?: Bundle.EMPTY) }
    }

    /**
     * Прокручиваемый контейнер
     */
    private lateinit var scrollContainer: ScrollView

    /**
     * Подзаголовок
     */
    private lateinit var subtitleView: TextView

    /**
     * Текстовое поле ИНН
     */
    private lateinit var innLayout: TextInputLayout

    /**
     * Кнопка подтверждения
     */
    private lateinit var acceptButton: AppCompatButton

    /**
     * Кнопка пропуска
     */
    private lateinit var skipView: AppCompatTextView

    /**
     * Кнопка оферты
     */
    private lateinit var offerView: AppCompatTextView

    /**
     * Блок поиска по паспорту
     */
    private lateinit var passportSearchGroup: View

    /**
     * Группа добавления УИНа
     */
    private lateinit var uinGroup: View

    /**
     * Таб поиска по ИНН
     */
    private lateinit var innTab: TextView

    /**
     * Таб поиска по паспорту
     */
    private lateinit var passportTab: TextView

    /**
     * Таб поиска по УИН
     */
    private lateinit var uinTab: TextView

    /**
     * Текстовое поле имени
     */
    private lateinit var nameLayout: TextInputLayout

    /**
     * Текстовое поле фамилии
     */
    private lateinit var surnameLayout: TextInputLayout

    /**
     * Текстовое поле отчества
     */
    private lateinit var patronymicLayout: TextInputLayout

    /**
     * Текстовое поле даты рождения
     */
    private lateinit var birthDateLayout: TextInputLayout

    /**
     * Текстовое поле номера паспорта
     */
    private lateinit var passportNumberLayout: TextInputLayout

    /**
     * Текстовое поле УИНа
     */
    private lateinit var uinLayout: TextInputLayout

    /**
     * Кнопка сканирования QR-кода УИНа
     */
    private lateinit var uinQrScanView: View

    /**
     * Подсказка с информацией про УИН
     */
    private lateinit var uinHelpView: View

    /**
     * Factory that callers use to pass the add type; the fragment's arguments hold only that type.
     */
    companion object {

        /**
         * Get new instance
         */
        fun newInstance(addType: AddInnActivity.AddType = AddInnActivity.AddType.INN): AddInnFragment {
            // Only "argument_add_type" is stored here, so with these arguments the
            // "argument_is_show_arrow" check in initViews reads false and the toolbar loses its
            // navigation icon.
            return AddInnFragment().apply {
                // The add type defaults to AddType.INN and is stored under the same key the
                // presenter's arguments bundle carries.
                arguments = bundleOf(
                    "argument_add_type" to addType
                )
            }
        }
    }

    /**
     * Инициализация слушателей изменений полей
     */
    private fun initInputListeners() {
        // Each text change notifies the presenter. The IME Done action submits the INN exactly as
        // the accept button does in INN mode.
        innLayout.editText?.let { editText ->
            ListenerUtils.addTextChangeListener(editText) { _, _, _, _ ->
                presenter.onInnTextChanged()
            }
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.onInnEntered(innLayout.getTextOrNull())
                    // Returning true consumes Done. Any other action returns false so the
                    // keyboard's default handling still runs.
                    true
                } else {
                    false
                }
            }
        }

        // The three name fields share setupNameInput, so they get the same input setup.
        surnameLayout.editText?.setupNameInput()
        nameLayout.editText?.setupNameInput()
        patronymicLayout.editText?.setupNameInput()

        // The masks shape the birth date as two, two and four characters separated by dots, and
        // the passport number as four and six characters separated by a space. The text read later
        // by getTextOrNull comes in that masked shape.
        birthDateLayout.applyMask("[00].[00].[0000]")
        passportNumberLayout.applyMask("[0000] [000000]")

        // Done on the passport number field is the last field's shortcut for the same presenter
        // call the accept button makes in passport mode.
        passportNumberLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onPassportEntered()
                true
            } else {
                false
            }
        }

        // The UIN field is watched through the layout's afterTextChanged helper, unlike the INN
        // field, which uses ListenerUtils on its EditText.
        uinLayout.afterTextChanged { _, _, _, _ ->
            presenter.onUinTextChanged()
        }
        uinLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onUinEntered(uinLayout.getTextOrNull())
                true
            } else {
                false
            }
        }
    }

    /**
     * Must run before any other method that touches the lateinit view fields, or they throw
     * UninitializedPropertyAccessException. initViews calls it ahead of the listener setup.
     */
    private fun bindViews(view: View) {
        scrollContainer = view.findViewById(R.id.svContainer)
        subtitleView = view.findViewById(R.id.tvSubtitle)
        innLayout = view.findViewById(R.id.tilInn)
        acceptButton = view.findViewById(R.id.btnAccept)
        skipView = view.findViewById(R.id.tvSkip)
        offerView = view.findViewById(R.id.tvOffer)
        passportSearchGroup = view.findViewById(R.id.llSearchByPassport)
        innTab = view.findViewById(R.id.tvInnTab)
        passportTab = view.findViewById(R.id.tvPassportTab)
        uinTab = view.findViewById(R.id.tvUinTab)
        surnameLayout = view.findViewById(R.id.tilSurname)
        nameLayout = view.findViewById(R.id.tilName)
        patronymicLayout = view.findViewById(R.id.tilPatronymic)
        birthDateLayout = view.findViewById(R.id.tilBirthDate)
        passportNumberLayout = view.findViewById(R.id.tilPassportNumber)
        uinGroup = view.findViewById(R.id.groupAddByUin)
        uinLayout = view.findViewById(R.id.tilUin)
        uinQrScanView = view.findViewById(R.id.tvUinQrScan)
        uinHelpView = view.findViewById(R.id.ivUinHelp)
    }

    /**
     * Editing a passport-form field hides its error again, so an error set by showValidation lasts
     * only until the user types in that field.
     */
    private fun setupFieldValidation() {
        surnameLayout.afterTextChanged { _, _, _, _ ->
            surnameLayout.setErrorVisible(false)
        }
        nameLayout.afterTextChanged { _, _, _, _ ->
            nameLayout.setErrorVisible(false)
        }
        patronymicLayout.afterTextChanged { _, _, _, _ ->
            patronymicLayout.setErrorVisible(false)
        }
        // The birth date field clears its error through setupFocusHint instead, which also
        // installs the focus-dependent hint.
        birthDateLayout.setupFocusHint()
        passportNumberLayout.afterTextChanged { _, _, _, _ ->
            passportNumberLayout.setErrorVisible(false)
        }
    }

    /**
     * Sets up a field whose hint shows only while it has focus, and clears the field's error on
     * each text change.
     */
    private fun TextInputLayout.setupFocusHint() {
        editText?.run {
            ListenerUtils.addTextChangeListener(this) { _, _, _, _ ->
                this@setupFocusHint.setErrorVisible(false)
            }
            // The previous focus listener is handed to HintFocusListener, which calls it after
            // updating the hint, so earlier focus handling is kept.
            onFocusChangeListener = HintFocusListener(onFocusChangeListener, this@AddInnFragment, this@setupFocusHint)
            // Requesting and then clearing focus runs the new listener for both states, so the
            // field can start out unfocused with an empty hint.
            requestFocus()
            clearFocus()
        }
    }

    /**
     * Order matters: the toolbar comes first, then bindViews fills the lateinit fields, and only
     * then can the listeners that use them be attached.
     */
    override fun View.initViews() {
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar
            .apply { setTitle(R.string.taxes_title) }
            .apply {
                // The back arrow is kept only when the arguments explicitly ask for it; otherwise
                // the navigation icon is removed.
                if (arguments?.getBoolean("argument_is_show_arrow", false) == true) {
                    setNavigationOnClickListener { activity?.onBackPressed() }
                } else {
                    setNavigationIcon(null)
                }
            }
            .apply { inflateMenu(R.menu.menu_taxes) }
            .apply { setOnMenuItemClickListener(::onOptionsItemSelected) }

        bindViews(this)
        initInputListeners()
        setupFieldValidation()

        // The initial accept action submits the INN, the same as showInnMode sets. The mode
        // methods replace this listener later.
        acceptButton.setText(R.string.add_inn_check_button)
        acceptButton.setOnClickListener {
            presenter.onInnEntered(innLayout.getTextOrNull())
        }
        skipView.setOnClickListener {
            presenter.onSkipClick()
        }
        findViewById<View>(R.id.ivInnHelp).setOnClickListener {
            presenter.onInnHelpClick()
        }
        // Only the span text within the offer string is made clickable. It opens the offer
        // document, and the activity null check skips this when the fragment is detached.
        offerView.changeKeyTextColor(
            getString(R.string.registration_offer_inn),
            getString(R.string.registration_offer_span)
        ) {
            activity?.let {
                startActivity(
                    DocumentActivity.newInstance(
                        it,
                        getString(R.string.registration_offer_title),
                        DocumentActivity.DocumentType.OFFER
                    )
                )
            }
        }

        innTab.setOnClickListener { presenter.onInnTabClick() }
        passportTab.setOnClickListener { presenter.onPassportTabClick() }
        uinTab.setOnClickListener { presenter.onUinTabClick() }
        uinQrScanView.setOnClickListener { presenter.onUinQrScanClick() }
        uinHelpView.setOnClickListener { presenter.onUinHelpClick() }
    }

    override fun clearInnError() {
        innLayout.setError(null)
    }

    override fun hideKeyboard() {
        // Returns without doing anything when the fragment has no view, for example after its view
        // is destroyed.
        context?.hideKeyboard(view ?: return)
    }

    /**
     * Returns to MainActivity on the "tag_taxes" screen, carrying the entered INN in the
     * "extra_added_inn" extra.
     */
    override fun openTaxesWithInn(number: String) {
        context?.let {
            startActivity(
                MainActivity.newInstance(it, "tag_taxes")
                    .apply { putExtra("extra_added_inn", number) }
            )
        }
    }

    override fun showErrorMessage(titleId: Int, descriptionId: Int) {
        // The title and description are joined with a blank line into one info dialog message.
        context?.showInfoDialog(getString(titleId) + "\n\n" + getString(descriptionId))
    }

    override fun showShareDialog(payload: Bundle) {
        context?.run {
            showInfoDialog(payload.getErrorMessage(this))
        }
    }

    override fun showInnError(errorRes: Int) {
        innLayout.setError(getString(errorRes))
    }

    override fun setUinText(uin: String) {
        uinLayout.setText(uin)
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun hideLoading() {
        LoadingDialog.cancel(childFragmentManager)
    }

    /**
     * Code 100 must match the check in onRequestPermissionsResult. If the permission is already
     * granted, the presenter is told at once, and no result callback follows.
     */
    override fun requestCameraOrScan() {
        context?.run {
            val cameraPermissionCode = 100
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionCode)
            } else {
                presenter.onCameraAvailable()
            }
        }
    }

    override fun showErrorDialog(title: String, description: Int) {
        context?.showInfoDialog(title + "\n\n" + getString(description))
    }

    /**
     * Each mode method highlights one tab, hides the other two groups, rebinds the accept button
     * and hides the keyboard. This keeps the single button tied to the visible tab.
     */
    override fun showInnMode() {
        subtitleView.setText(R.string.add_inn_check_subtitle)
        innTab.setBackgroundColorRes(R.color.base_white_gray)
        passportTab.setBackgroundColorRes(android.R.color.transparent)
        uinTab.setBackgroundColorRes(android.R.color.transparent)
        innLayout.isVisible = true
        passportSearchGroup.isVisible = false
        uinGroup.isVisible = false
        acceptButton.setOnClickListener {
            presenter.onInnEntered(innLayout.getTextOrNull())
        }
        hideKeyboard()
    }

    override fun openPayByOrderAbout() {
        startActivity(Intent(requireContext(), PayByOrderAboutActivity::class.java))
    }

    /**
     * In passport mode, accept goes to presenter.onPassportEntered rather than reading the fields
     * here. The fields are read when the presenter calls sendFieldValues or submitForm.
     */
    override fun showPassportMode() {
        subtitleView.setText(R.string.add_inn_check_subtitle)
        innTab.setBackgroundColorRes(android.R.color.transparent)
        passportTab.setBackgroundColorRes(R.color.base_white_gray)
        uinTab.setBackgroundColorRes(android.R.color.transparent)
        innLayout.isVisible = false
        passportSearchGroup.isVisible = true
        uinGroup.isVisible = false
        acceptButton.setOnClickListener {
            presenter.onPassportEntered()
        }
        hideKeyboard()
    }

    override fun showAboutTaxes() {
        AboutTaxesDialog().show(childFragmentManager, null)
    }

    /**
     * Keys are the layout view ids sent by sendFieldValues. For example, an entry of tilName's id
     * to false shows the name error. Ids with no matching view are skipped.
     */
    override fun showValidation(validationResult: Map<Int, Boolean>) {
        validationResult.forEach { (layoutId, isValid) ->
            view?.findViewById<TextInputLayout?>(layoutId)?.setErrorVisible(!isValid)
        }
    }

    override fun openPrepay(infoData: PayByOrderStatus) {
        // Each list argument wraps one value taken from infoData or is empty. requireContext
        // throws if the fragment is not attached.
        val countries = listOf(infoData.b())
        startActivity(
            PrepayActivity.newInstance(
                requireContext(),
                infoData.a(),
                countries,
                listOf(),
                listOf(infoData.e()),
                infoData.d(),
                fromResourceId = R.string.event_pay_by_order_screen,
                clickResourceId = R.string.event_card_click,
                purchaseType = infoData.f(),
            )
        )
    }

    override fun scrollToTop() {
        scrollContainer.smoothScrollTo(0, 0)
    }

    /**
     * The skip link and the offer text are always shown or hidden together.
     */
    override fun setSkipVisible(isShow: Boolean) {
        skipView.isVisible = isShow
        offerView.isVisible = isShow
    }

    override fun showLoading() {
        LoadingDialog.start(childFragmentManager)
    }

    /**
     * Request code 999 comes back through onActivityResult, which hands it to the presenter
     * unchanged.
     */
    override fun openQrScan() {
        startActivityForResult(
            Intent(requireContext(), PayByOrderQrScanActivity::class.java),
            999
        )
    }

    override fun openMainScreen() {
        val context = context
        if (context != null) {
            startActivity(
                MainActivity.newInstance(context)
            )
        }
    }

    override fun openPaidScreen(uin: String, infoData: OrderPayment?) {
        startActivity(
            PayByOrderPaidActivity.newInstance(
                requireContext(),
                uin,
                infoData
            )
        )
    }

    /**
     * Besides the shared mode switch, the UIN mode also decides whether the QR scan link is
     * visible.
     */
    override fun showUinMode(isShowQrScan: Boolean) {
        subtitleView.setText(R.string.add_inn_check_uin_subtitle)
        innTab.setBackgroundColorRes(android.R.color.transparent)
        passportTab.setBackgroundColorRes(android.R.color.transparent)
        uinTab.setBackgroundColorRes(R.color.base_white_gray)
        innLayout.isVisible = false
        passportSearchGroup.isVisible = false
        uinGroup.isVisible = true
        uinQrScanView.isVisible = isShowQrScan
        acceptButton.setOnClickListener {
            presenter.onUinEntered(uinLayout.getTextOrNull())
        }
        hideKeyboard()
    }

    override fun showUinError() {
        uinLayout.setError(getString(R.string.pay_by_order_error_uin))
    }

    override fun showAddInnHelp() {
        // The dialog is shown in the parent fragment manager with this fragment as its target and
        // request code 101. Any result it sends arrives in onActivityResult and goes to the
        // presenter.
        AddInnHelpDialog()
            .apply { setTargetFragment(this@AddInnFragment, 101) }
            .show(parentFragmentManager, null)
    }

    override fun submitForm() {
        presenter.searchByPassport(
            surnameLayout.getTextOrNull(),
            nameLayout.getTextOrNull(),
            patronymicLayout.getTextOrNull(),
            birthDateLayout.getTextOrNull(),
            passportNumberLayout.getTextOrNull()
        )
    }

    /**
     * Uses the layout ids as keys so the presenter's answer can be applied directly by
     * showValidation.
     */
    override fun sendFieldValues() {
        presenter.validateFields(
            mapOf(
                surnameLayout.id to surnameLayout.getTextOrNull(),
                nameLayout.id to nameLayout.getTextOrNull(),
                patronymicLayout.id to patronymicLayout.getTextOrNull(),
                birthDateLayout.id to birthDateLayout.getTextOrNull(),
                passportNumberLayout.id to passportNumberLayout.getTextOrNull(),
            )
        )
    }

    override fun clearUinError() {
        uinLayout.setError("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super is not called, so every result, including codes 999 and 101, is handled only by
        // the presenter.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                presenter.onHelpClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // region Permissions
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only a single granted result for code 100 counts as granted. Any other outcome,
        // including an empty result array after a cancelled request, is reported as denied and
        // also passed to super.
        if (requestCode == 100 && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onCameraPermissionGranted()
        } else {
            presenter.onCameraPermissionDenied()
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
    // endregion
}
