/*
 * Runs the registration flow. A Moxy presenter, built with the launch intent's extras, decides
 * each step and calls back through the RegistrationView methods here. Those methods swap fragments
 * into flContainer, show loading, error, captcha or support dialogs, or start the next activity
 * and finish this one. The public methods onGrzEntered, setRegistrationType and submitRegistration
 * pass user input on to the presenter. Offers start loading in onCreate so that
 * onRegistrationComplete can show an after-registration offer instead of opening the main screen.
 */
package ru.syredex.android.registration

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.managers.OffersManager.OfferType
import ru.syredex.android.common.entities.Offer
import unnamed.ActivityNavigator
import unnamed.getColorCompat
import unnamed.registerResultListener
import unnamed.UrlArgs
import unnamed.CaptchaUtils
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.OsagoMainActivity
import ru.syredex.android.offer.afterreg.AfterRegistrationOfferDialog
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.profile.top.ProfilePresenter.DocumentType
import ru.syredex.android.registration.inner.RegistrationFragment
import ru.syredex.android.registration.inner.osago.AddGrzOsagoFragment
import ru.syredex.android.registration.inner.sts.AddStsFragmentDefault
import ru.syredex.android.support.SupportDialogFragment
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity

class RegistrationActivity :
    MvpAppCompatActivity(R.layout.activity_registration),
    RegistrationView {

    /**
     * The presenter gets its extras before first use; when the intent has none it receives
     * Bundle.EMPTY, so setExtras never sees null.
     */
    private val presenter: RegistrationPresenter by moxyPresenter {
        App.appComponent.registrationPresenter().apply { setExtras(intent.extras ?: Bundle.EMPTY) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's router (a link's screens, Back) acts on this screen while it is resumed.
        ActivityNavigator(this, R.id.flContainer).attachWhileResumed()
        presenter.onCreate(savedInstanceState)
        // Registered in onCreate, so it is in place on this fragment manager before showCaptcha
        // adds a captcha fragment to it.
        registerResultListener(presenter.captchaResults, supportFragmentManager)
        // The offers load while the user registers; onRegistrationComplete reads them.
        App.appComponent.offerManager().load()
    }

    private fun showAfterRegistrationOffer() {
        // The map entry is cast to a nullable Offer. When the entry or its data is null, no dialog
        // is shown and this activity stays open.
        val offerAfterReg = App.appComponent.offerManager().offers()[OfferType.AFTER_REG]
        (offerAfterReg as Offer?)?.data?.let {
            AfterRegistrationOfferDialog.create(
                getOfferText(it, "image"),
                getOfferText(it, "title"),
                getOfferText(it, "message"),
                getOfferText(it, "inputHint"),
                getOfferText(it, "buttonText")
            )
                .show(supportFragmentManager, null)
        }
    }

    /**
     * A missing key or null value gives an empty string, and other values go through toString; for
     * example, a stored 5 becomes "5".
     */
    private fun getOfferText(data: Map<String, Any>, key: String) = data[key]?.toString() ?: ""

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun onRegistrationComplete() {
        // Which branch runs depends on what the offer load started in onCreate has produced by
        // this point.
        if (App.appComponent.offerManager().hasOffer(OfferType.AFTER_REG)) {
            showAfterRegistrationOffer()
        } else {
            // NEW_TASK together with CLEAR_TASK drops the existing task, so Back from the main
            // screen cannot return to registration.
            startActivity(MainActivity.createIntent(this, "tag_fines").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    override fun openTaxDocs() {
        startActivity(AddTaxDocsActivity.createIntent(this, isRegistration = true))
        finish()
    }

    override fun openOsagoMain() {
        startActivity(OsagoMainActivity.createIntent(this))
        finish()
    }

    override fun openRegistrationFragment(
        withUserTransfer: Boolean,
        carId: Long?,
        vehicleNumber: String?,
        vehicleRegion: String?,
        isNeedSelectDlTab: Boolean
    ) {
        // Replaced without a back stack entry, so Back does not restore the fragment it replaces.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                RegistrationFragment.newInstance(withUserTransfer, carId, vehicleNumber, vehicleRegion, isNeedSelectDlTab)
            )
            .commit()
    }

    fun onGrzEntered(grz: String) {
        presenter.onGrzEntered(grz)
    }

    fun setRegistrationType(registrationTypeIndex: Int) {
        presenter.onRegistrationTypeSelected(registrationTypeIndex)
    }

    override fun showError(payload: Bundle) {
        // The fallback string is used only when the payload has no "error_message" key.
        val errorMessage = payload.getString("error_message", getString(R.string.error_open_app))
        // The dialog is neither cancelable nor closed by outside touches, so only its buttons
        // close it. The support button passes the same message to the presenter.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_error)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.app_ok) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.progress_pay_button_support) { _, _ ->
                presenter.onSupportClick(errorMessage)
            }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
            .show()
    }

    override fun showCaptcha(args: UrlArgs, key: String) {
        CaptchaUtils.createCaptchaFragment(WebViewCaptchaFragment.Companion, args, key).show(supportFragmentManager, null)
    }

    override fun openAddingOrganization() {
        startActivity(
            AddingActivity.createIntent(
                this,
                DocumentType.ORGANIZATION,
                isRegistration = true
            )
        )
        finish()
    }

    override fun openAddGrzOsagoFragment(carId: Long?, vehicleNumber: String?, vehicleRegion: String?) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer,
                AddGrzOsagoFragment.newInstance(carId, vehicleNumber, vehicleRegion)
            )
            .commit()
    }

    override fun showSupportDialog(text: String) {
        SupportDialogFragment.newInstance(text).show(supportFragmentManager, "SendEmailDialogFragment")
    }

    override fun openAddStsFragment(grz: String) {
        // Any loading dialog is dismissed before the STS step appears.
        hideLoading()
        // The four animations are enter, exit, pop-enter and pop-exit. The last two play when Back
        // pops this entry. Unlike the other fragment swaps, this one is added to the back stack,
        // so Back returns to the previous step.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(
                R.id.flContainer,
                AddStsFragmentDefault.newInstance(grz, isRegistration = true, isOrganization = false)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Every argument has a default, so callers pass only the document they have; the rest arrive
     * at the presenter as null or false.
     */
    fun submitRegistration(
        sts: String? = null,
        grz: String? = null,
        dl: String? = null,
        isOrganization: Boolean = false,
        isFromTransfer: Boolean = false
    ) {
        presenter.register(sts, grz, dl, isOrganization, isFromTransfer)
    }

    companion object {

        // Animates from the given color to the base blue and back; restores the color on cancel
        fun createColorAnimator(
            context: Context,
            color: Int,
            updateListener: (Int) -> Unit
        ): ValueAnimator = ValueAnimator
            .ofInt(color, context.getColorCompat(R.color.base_blue), color)
            .apply {
                // The 500 ms covers both legs, about 250 ms out to blue and 250 ms back.
                duration = 500
                // Without ArgbEvaluator the ints would be interpolated as plain numbers and give
                // unrelated colors. With it, each channel blends separately.
                setEvaluator(ArgbEvaluator())
                addUpdateListener { updateListener(it.animatedValue as Int) }
                addListener(object : Animator.AnimatorListener {
                    // A cancel reports the starting color so the caller is not left mid-blend. A
                    // normal end already reaches that color, because it is the last keyframe.
                    override fun onAnimationCancel(animation: Animator) {
                        updateListener(color)
                    }

                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) = Unit
                })
            }

        /**
         * With the defaults, the intent carries -1 and an empty tracking ID, and the three vehicle
         * extras are null.
         */
        fun createIntent(
            context: Context,
            notificationId: Int = -1,
            trackingId: String = "",
            carId: Long? = null,
            vehicleNumber: String? = null,
            vehicleRegion: String? = null
        ) = Intent(context, RegistrationActivity::class.java).apply {
            putExtra("EXTRA_NOTIFICATION_ID", notificationId)
            putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            // A nullable Long is boxed, so it is stored as a Serializable extra, including when it
            // is null.
            putExtra("extra_car_id", carId)
            putExtra("extra_vehicle_number", vehicleNumber)
            putExtra("extra_vehicle_region", vehicleRegion)
        }
    }
}
