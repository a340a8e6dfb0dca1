/*
 * Hosts the main screen and runs its startup: onCreate restores two flags from saved state, picks
 * either the normal layout or a fallback theme with a closing dialog, passes the launch intent to
 * the deep link presenter and attaches a cached Flutter engine. The main presenter then calls back
 * through the view methods. finishScreen puts the start fragment, showRetry replaces it with
 * MainFragment, and setRefreshing marks navigation ready and attaches the navigator. Lifecycle
 * callbacks forward intents, results, permission answers and leave hints to the cached engine.
 * Both flags are written in onSaveInstanceState, so the fragment swaps are not repeated after
 * recreation.
 */
package ru.syredex.android.main

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import com.appsflyer.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import io.flutter.embedding.engine.FlutterEngineCache
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkPresenter
import unnamed.ActivityNavigator
import unnamed.DeepLinkIntents
import unnamed.DeepLinkView
import unnamed.FlutterEngineBinding
import unnamed.MainActivityView
import unnamed.NavigatorProvider
import unnamed.PresenterLaunchAction
import unnamed.AppUtils
import unnamed.StartFragment
import unnamed.WindowInsetsEvent
import unnamed.WindowInsetsHandler
import unnamed.WindowInsetsHelper

class MainActivity : MvpAppCompatActivity(), MainActivityView, DeepLinkView, NavigatorProvider {

    /**
     * False until setRefreshing first runs. It gates the navigator attach in onResumeFragments, is
     * saved with the instance state, and is copied to the presenter in onCreate.
     */
    var isReadyForNavigation = false
    /**
     * Set by the first showRetry. After that, showRetry and finishScreen both return at once, so
     * neither fragment is placed twice.
     */
    var isMainFragmentInitialized = false

    /**
     * True only when the drawable lookup in onCreate throws. The layout is then never set, a
     * dialog is the only UI, and finishScreen does nothing.
     */
    var useFallbackTheme: Boolean = false
    /**
     * Null before onCreate, true when there is no saved state, and false on recreation.
     */
    var isFreshStart: Boolean? = null

    val presenter: MainActivityPresenter by moxyPresenter { App.component.mainActivityPresenter() }

    private val flutterEngineProvider: FlutterEngineBinding by lazy { FlutterEngineBinding(this) }
    private val deepLinkPresenter: DeepLinkPresenter by moxyPresenter { App.component.deepLinkPresenter() }

    /**
     * Read first in onCreate and again in each onNewIntent, always as the same instance.
     */
    private val activityPresenterHolder = lazy { DeepLinkHandler(this, deepLinkPresenter) }

    /** The activity and its deep link presenter, as the intent handling below reads them. */
    private class DeepLinkHandler(val activity: MainActivity, val deepLinkPresenter: DeepLinkPresenter)
    /**
     * One navigator for the activity. It is attached in setRefreshing and onResumeFragments,
     * detached in onPause, and returned by provideNavigator.
     */
    private val navigatorHolder: ActivityNavigator by lazy { ActivityNavigator(this) }
    private val interactionHandler: WindowInsetsHandler

    init {
        // The handler receives a lookup of the content view rather than the view itself, because
        // init runs before any layout is set.
        interactionHandler = WindowInsetsHandler(this) { findViewById<View>(R.id.content) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On a first launch the bundle is null, giving true, false, false. After recreation with
        // both flags saved as true, the result is false, true, true.
        isFreshStart = savedInstanceState == null
        isReadyForNavigation = savedInstanceState != null &&
            savedInstanceState.getBoolean(KEY_IS_READY_FOR_NAVIGATION)
        isMainFragmentInitialized = savedInstanceState != null &&
            savedInstanceState.getBoolean(KEY_IS_MAIN_FRAGMENT_ALREADY_INIT)

        // Edge to edge: a light status bar on its scrim colour, a transparent navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = getColor(2131099695)
        window.navigationBarColor = Color.TRANSPARENT

        try {
            // A missing resource is reported and the fallback theme is used instead
            getDrawable(2131230921)
        } catch (e: Resources.NotFoundException) {
            useFallbackTheme = true
            App.component.errorReporter().report(e, true)
        }
        // The theme is set before super.onCreate so it applies to the window before any content is
        // built.
        if (useFallbackTheme) setTheme(2132017178)

        super.onCreate(savedInstanceState)
        // Both values are copied to the presenter here so that onFirstViewAttach can choose which
        // fragment steps to run.
        presenter.isFreshStart = isFreshStart
        presenter.isReadyForNavigation = isReadyForNavigation
        if (useFallbackTheme) {
            val messageBuilder = AlertDialog.Builder(this)
            messageBuilder.setTitle(2131951713)
            messageBuilder.setMessage(2131952939)
            // The only button finishes the activity, since the fallback path sets no content view.
            messageBuilder.setPositiveButton(2131951709) { _, _ ->
                finish()
            }
            messageBuilder.show()
        } else {
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightStatusBars = resources.getBoolean(2131034119)
            setContentView(2131558428)
            WindowInsetsHelper.applyDefaults(24, findViewById<View>(R.id.content), true, true)
            // A fresh start's main screen work: the tabs, navigation, the saved flag, the update check.
            if (isFreshStart == true) PresenterLaunchAction(this).invoke()
        }

        val deepLinkHandler = activityPresenterHolder.value
        val activity = deepLinkHandler.activity
        // This runs only on a fresh creation, so a recreated activity does not handle its launch
        // intent a second time.
        if (!DeepLinkIntents.shouldSkip(activity.intent) && savedInstanceState == null) {
            val linkPresenter = deepLinkHandler.deepLinkPresenter
            val startIntent = activity.intent
            // The handling runs in the presenter's scope, so it is cancelled together with that
            // presenter.
            linkPresenter.presenterScope.launch { linkPresenter.handleIntent(startIntent) }
        }

        val engineBinding = flutterEngineProvider
        // When no engine is cached under this key, the safe calls do nothing; the matching detach
        // is in onDestroy.
        FlutterEngineCache.getInstance().get("default_flutter_engine_instance")
            ?.activityControlSurface
            ?.attachToActivity(engineBinding.exclusiveAppComponent, engineBinding.lifecycle)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val deepLinkHandler = activityPresenterHolder.value
        // The activity's intent is replaced so that later reads of intent extras, as in showRetry
        // and finishScreen, see the newest one.
        deepLinkHandler.activity.intent = intent
        // The tab the intent names (Analytics' openMain) opens on the main screen shown.
        intent.getStringExtra("extra_tag")?.let { tag ->
            supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()?.presenter?.openTab(false, tag, intent.extras ?: Bundle(), false)
        }
        // Unlike onCreate, there is no saved-state check here, so every new intent that is not
        // skipped gets handled.
        if (!DeepLinkIntents.shouldSkip(intent)) {
            val linkPresenter = deepLinkHandler.deepLinkPresenter
            linkPresenter.presenterScope.launch { linkPresenter.handleIntent(intent) }
        }
        FlutterEngineCache.getInstance().get("default_flutter_engine_instance")
            ?.activityControlSurface
            ?.onNewIntent(intent)
    }

    @OptIn(DelicateCoroutinesApi::class)
    public override fun onResume() {
        // Initializes the shared number format
        val numberFormat: NumberFormat = AppUtils.numberFormat
        super.onResume()
        val mainPresenter = presenter
        mainPresenter.sessionTracker.resume()
        // The flag lives on the presenter, which Moxy keeps across recreation. The two loads
        // therefore run once per presenter, not once per resume.
        if (mainPresenter.startupChecked) return
        mainPresenter.startupChecked = true
        // Both loads run in order inside one coroutine: the payments flag first, then the payment
        // types.
        GlobalScope.launch {
            mainPresenter.loadPaymentsFlag()
            mainPresenter.loadPaymentTypes()
        }
    }

    public override fun onPause() {
        super.onPause()
        // This pairs with the attach in onResumeFragments, so the navigator is bound only between
        // resume and pause.
        navigatorHolder.detach()
    }

    override fun onDestroy() {
        // The engine is detached before super.onDestroy, while the activity is still whole.
        FlutterEngineCache.getInstance().get("default_flutter_engine_instance")
            ?.activityControlSurface
            ?.detachFromActivity()
        super.onDestroy()
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        FlutterEngineCache.getInstance().get("default_flutter_engine_instance")
            ?.activityControlSurface
            ?.onUserLeaveHint()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FlutterEngineCache.getInstance().get("default_flutter_engine_instance")
            ?.activityControlSurface
            ?.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FlutterEngineCache.getInstance().get("default_flutter_engine_instance")
            ?.activityControlSurface
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Only once setRefreshing has marked navigation ready; before that, resuming attaches
        // nothing.
        if (isReadyForNavigation) navigatorHolder.attach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_READY_FOR_NAVIGATION, isReadyForNavigation)
        outState.putBoolean(KEY_IS_MAIN_FRAGMENT_ALREADY_INIT, isMainFragmentInitialized)
    }

    override fun checkPlayServices() {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(this)
        // A dialog is shown only when Play services are unavailable and the error can be resolved
        // by the user. Success or an unresolvable code shows nothing.
        val dialog = if (resultCode != ConnectionResult.SUCCESS && availability.isUserResolvableError(resultCode)) {
            availability.getErrorDialog(this, resultCode, 0)
        } else {
            null
        }
        dialog?.show()
    }

    override fun handleWindowInsets(windowInsets: WindowInsetsEvent.Changed) {
        interactionHandler.handleWindowInsets(windowInsets)
    }

    override fun showActionSnackbar() {
        // The snackbar stays until dismissed, and its action recreates the whole activity. The
        // label is upper-cased in the default locale.
        Snackbar.make(findViewById<View>(R.id.content), 2131951730, Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(2131951731).uppercase(Locale.getDefault())) {
                recreate()
            }
            .show()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Only the first call does work; every later call, whatever isRefreshing is, is a no-op.
        if (!isReadyForNavigation) {
            isReadyForNavigation = true
            // On a fresh start with isRefreshing true, every fragment already in the manager is
            // removed in one transaction. commitAllowingStateLoss keeps the commit from throwing
            // if state was already saved.
            if (isFreshStart == true && isRefreshing) {
                val transaction = supportFragmentManager.beginTransaction()
                supportFragmentManager.fragments.forEach {
                    if (it != null) transaction.remove(it)
                }
                if (!transaction.isEmpty) {
                    transaction.commitAllowingStateLoss()
                }
            }
            navigatorHolder.attach()
        }
    }

    override fun updateHostState(needFinish: Boolean) {
        // The deep link handler needs no host state here
    }

    override fun showRetry() {
        // This runs once per activity, since the flag is saved and restored across recreation.
        if (isMainFragmentInitialized) return
        isMainFragmentInitialized = true
        val supportFragmentManager = this.supportFragmentManager

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // MainFragment gets the activity's intent extras as its arguments, so a tag put by
            // createIntent reaches it.
            replace(R.id.content, MainFragment::class.java, intent.extras)
        }
    }

    override fun finishScreen() {
        // The start fragment is shown only on a fresh start with the normal theme, before the main
        // fragment: DeepLinkView's finishScreen, after the launch intent is handled, lands here too.
        if (useFallbackTheme || isFreshStart != true || isMainFragmentInitialized) return

        val supportFragmentManager = this.supportFragmentManager
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, StartFragment::class.java, intent.extras)
        }
    }

    /**
     * This returns the same lazy instance that the lifecycle methods attach and detach.
     */
    override fun provideNavigator(): ActivityNavigator {
        return navigatorHolder
    }

    companion object {
        /**
         * These are the bundle keys under which both flags are saved and then restored in
         * onCreate.
         */
        private const val KEY_IS_READY_FOR_NAVIGATION = "KEY_IS_READY_FOR_NAVIGATION"
        private const val KEY_IS_MAIN_FRAGMENT_ALREADY_INIT = "KEY_IS_MAIN_FRAGMENT_ALREADY_INIT"

        /**
         * Opens the main screen on the tab named by tag ("tag_fines", "tag_taxes"...; the main
         * presenter reads it as "extra_tag"), with extras handed on to the main fragment.
         * isFirstOpen marks the open straight from the splash.
         */
        fun createIntent(context: Context, tag: String? = null, extras: Bundle? = null, isFirstOpen: Boolean = false): Intent =
            Intent(context, MainActivity::class.java).apply {
                // Extras are copied first, so the tag and first-open flag override same-named
                // keys. For example, extras holding extra_tag "a" with tag "tag_fines" end up as
                // "tag_fines".
                extras?.let { putExtras(it) }
                tag?.let { putExtra("extra_tag", it) }
                putExtra("extra_is_first_open", isFirstOpen)
            }
    }
}
