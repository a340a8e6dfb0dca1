package ru.syredex.android.profile.passport

import android.os.BadParcelableException
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.BackendApi
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.PassportView
import unnamed.PromoItem
import unnamed.Result
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.removeWhitespace

/**
 * The passport screen (ApiRegistry): shows the stored passport of "argument_id", saves the edited
 * fields, deletes the passport after the user confirms it.
 */
@InjectViewState
class ProfilePassportPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val api: BackendApi,
    private val database: Database,
    private val router: Analytics,
) : BaseCoroutinePresenter<PassportView>(dispatcherProvider),
    ReviewListenerRegistry by ResultRegistry(ProfilePassportPresenter::class.java.name),
    DeviceTagStore {

    /** Must be set before the first attach. */
    lateinit var arguments: Bundle

    /** Must be set before the passport loads, which asks it for the banners. */
    lateinit var promoBannersProducer: PromoDataPresenter

    val validator = Validator()

    private var passport: Passport? = null
    private var captchaToken: String? = null
    private var pendingValues: Map<Int, String>? = null

    /** A passed captcha repeats the last save with its token. */
    private val captchaListener = registerListener(null) { _, data ->
        val state = try {
            data.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(data, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        if (state is CaptchaState.Token) {
            captchaToken = state.token
            pendingValues?.let(::savePassport)
        }
    }

    override fun onFirstViewAttach() {
        val id = arguments.getLong("argument_id")
        presenterScope.launch {
            val entity = try {
                database.getOrderDao().loadById(id)
            } catch (e: Exception) {
                viewState.showError(AppUtils.errorToBundle(e))
                return@launch
            }
            if (entity == null) {
                router.exit()
                return@launch
            }
            val loaded = Passport(entity)
            passport = loaded
            viewState.showPassport(loaded)
            promoBannersProducer.loadBanners()
        }
    }

    fun onBackPressed() = router.exit()

    /** The menu item asks whether to delete the passport, naming it. */
    fun onInfoClick() {
        passport?.let { viewState.showError(it.displayName ?: it.number) }
    }

    /** Done on the number field checks and saves the form, as the save button does. */
    fun onIdPassportEntered() = viewState.hideProgress()

    fun onRefreshClick() = viewState.hideProgress()

    fun showFieldErrors(errors: Map<Int, String>) = viewState.showFields(errors)

    /**
     * values are the fields in screen order: surname, name, patronymic, birth date (dd.MM.yyyy),
     * series and number.
     */
    fun savePassport(values: Map<Int, String>) {
        val current = passport ?: return
        pendingValues = values
        val (surname, name, patronymic, birthday, number) = values.values.toList()
        // Blank fields, such as an absent captcha token or patronymic, are left out of the request.
        val params = mapOf(
            "surname" to surname,
            "name" to name,
            "patronymic" to patronymic,
            "birthday" to birthday,
            "number" to number.removeWhitespace(),
            "captchaToken" to captchaToken.orEmpty(),
        ).filterValues { it.isNotBlank() }
        presenterScope.launch {
            viewState.showLoading()
            when (val result = api.updatePassport(current.id, params)) {
                is Result.Success -> {
                    val saved = result.value.passport
                    database.getOrderDao().removeExcluded(saved.toEntity())
                    passport = saved
                    viewState.hideLoading()
                    router.exit()
                }
                is Result.Failure -> showError(result.error)
            }
        }
    }

    fun deletePassport() {
        val current = passport ?: return
        presenterScope.launch {
            viewState.showLoading()
            when (val result = api.deletePassport(current.id)) {
                is Result.Success -> {
                    database.getOrderDao().loadIds(listOf(current.id))
                    viewState.hideLoading()
                    router.exit()
                }
                is Result.Failure -> showError(result.error)
            }
        }
    }

    private fun showError(error: Exception) {
        viewState.hideLoading()
        if (error is VerificationResult) {
            viewState.showMessage(UrlArgs(error.url), captchaListener.key)
        } else {
            viewState.showError(AppUtils.errorToBundle(error))
        }
    }

    override fun getIds(): List<Int> = listOf(10124)

    override fun setIds(ids: ArrayList<*>) {
        val item = ids.find { (it as PromoItem).id == 10124 } as PromoItem?
        viewState.showItems(item?.items ?: emptyList())
    }

    override fun contains(tag: String): Boolean = false

    override fun isEnabled(tag: String): Boolean = false

    override fun remove(tag: String): Boolean = false

    override fun isRegistered(tag: String): Boolean = false

    /**
     * Checks the fields (in screen order: surname, name, patronymic, birth date, number): every
     * field but the patronymic must be filled, and the date and number as long as their masks
     * ("00.00.0000", "0000 000000"). Fields in error get the errorRes text.
     */
    inner class Validator {
        fun validate(
            values: Map<Int, String>,
            @StringRes errorRes: Int,
            onErrors: (Map<Int, String>) -> Unit,
            onValid: () -> Unit,
            onFinish: () -> Unit,
        ) {
            val message = app.getString(errorRes)
            val lengths = listOf(1, 1, 0, 10, 11)
            val errors = values.entries.withIndex()
                .filter { (index, entry) -> entry.value.length < lengths.getOrElse(index) { 0 } }
                .associate { (_, entry) -> entry.key to message }
            if (errors.isEmpty()) onValid() else onErrors(errors)
            onFinish()
        }
    }
}
