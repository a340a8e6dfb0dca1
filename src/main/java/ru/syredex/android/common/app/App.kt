/*
 * Builds the application's object graph on the main thread and starts all startup work from
 * onCreate. Some steps run inline: Rx error routing, manager init and attribution setup. The rest
 * is spread across scopes: one-time flags, the open count and install info go to the component's
 * io scope, Flutter flags go to its background scope, and map init and screen preload go to this
 * class's own main-thread scope. The companion's appComponent must be assigned before any helper
 * here runs, because each of them reads it. A single-thread executor runs the background task and
 * reports activity starts through startupTracker.
 */
package ru.syredex.android.common.app

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.plugins.RxJavaPlugins
import ru.syredex.android.R
import unnamed.ActivityEvent
import unnamed.AppComponent2
import unnamed.AppLifecycleObserver
import unnamed.AppModule
import unnamed.AsyncInitTask
import unnamed.BackgroundTask
import unnamed.DeferredStartRunnable
import unnamed.ErrorSink
import unnamed.AppUtils
import unnamed.LifecycleTracker
import unnamed.RxErrorHandler
import unnamed.StartupTimes
import unnamed.StartupTask
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

class App : Application(),
    CoroutineScope,
    SingletonImageLoader.Factory {

    /**
     * SupervisorJob: a failing child, such as map init, preload or the start report, does not
     * cancel its siblings.
     */
    private val appScope = SupervisorJob()

    /**
     * Main plus appScope: every launch in onCreate starts on the main thread as a child of
     * appScope, which onTerminate cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main +
            appScope

    override fun onCreate() {
        // This is set before super.onCreate so the recorded start covers the whole of onCreate.
        StartupTimes.appStartUptime = SystemClock.uptimeMillis()
        super.onCreate()
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("Must be called on the UI thread")
        }
        AsyncInitTask(this, this).execute()
        ErrorSink().also { RxJavaPlugins.setErrorHandler(RxErrorHandler(it)) }
        // This must come before every later step, since the helper classes read App.appComponent,
        // and the lateinit throws if it is unset.
        appComponent = AppComponent2(AppModule(), this)
        val component = appComponent
        val onetimeFlagsInBackground =
            OneTimeFlagsCoroutine(component.preferencesStore())
        component.appScopes().ioScope.launch {
            onetimeFlagsInBackground.run()
        }
        val incrementOpenCountInBackground =
            OpenCountIncrementer()
        component.appScopes().ioScope.launch {
            incrementOpenCountInBackground.run()
        }
        LifecycleTracker.register(this)
        val initializer = component.globalManagers()
        // Each manager is initialised synchronously, in list order, on the main thread.
        for (manager in initializer.managers) {
            manager.init()
        }
        component.appScopes().ioScope.launch {
            InstallInfoCollector(this@App).run()
        }
        val attributionListener =
            AttributionListener()
        val numberFormat = AppUtils.numberFormat
        // On Robolectric, both AppsFlyer and the Flutter flag step are skipped.
        if (Build.FINGERPRINT != "robolectric") {
            val af = AppsFlyerLib.getInstance()
            af.init(getString(R.string.appsflyer_dev_key), attributionListener, this)
            af.waitForCustomerUserId(true)
            af.start(this)
            af.setDebugLog(false)
            component.appScopes().backgroundScope.launch {
                val flutterInitializer =
                    FlutterStarter()
                flutterInitializer.run()
            }
        }
        // The result is discarded; the call is made only so the provider creates its instance now.
        component.appInitializerProvider.get()
        launch {
            val mapInitializer =
                GoogleMapInitCoroutine(this@App)
            mapInitializer.run()
        }
        launch {
            val preloaderCoroutine =
                PreloadCoroutine()
            preloaderCoroutine.run()
        }
        // Reports the activity starts the background task's tracer delivers
        val startupTracker: (ActivityEvent) -> Unit = { launchInfo ->
            launch {
                // The tracker is fetched per event, so it is resolved only when an activity start
                // is actually reported.
                val repository = App.appComponent.startupTrackerProvider.get()
                // Only the report moves to io; the callback itself may arrive on the background
                // executor thread, and launch puts it on the app scope.
                withContext(repository.dispatcherProvider.io()) {
                    repository.track(launchInfo)
                }
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // The runnable goes to the main looper's queue, so it runs only after onCreate returns.
        Handler(Looper.getMainLooper()).post(DeferredStartRunnable())
        val backgroundExecutor = Executors.newSingleThreadExecutor()
        // The executor has one thread and receives one task. shutdown lets that task finish but
        // refuses any new task, so the thread ends after the run.
        backgroundExecutor.execute(BackgroundTask(0, this, startupTracker))
        backgroundExecutor.shutdown()
    }

    override fun onTerminate() {
        super.onTerminate()
        // This cancels only work launched through this class's scope. The component's io and
        // background scopes are not touched.
        appScope.cancel(null)
    }

    /**
     * Coil uses this as the app-wide loader. It is taken from the graph, so appComponent must
     * already be set.
     */
    override fun newImageLoader(context: PlatformContext): ImageLoader {
        return appComponent.imageLoaderProvider.get()
    }

    companion object {
        /**
         * Reading this before App.onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent2

        /** The same graph as appComponent, under the names some callers use. */
        val instance: AppComponent2
            get() = appComponent

        val component: AppComponent2
            get() = appComponent

        fun provideAppComponent(): AppComponent2 = appComponent
    }

    internal class PreloadCoroutine {
        suspend fun run() {
            val component = App.appComponent
            val screenPreloader = component.screenPreloader()
            // The preload runs on whatever dispatcher launched it; App launches it on Main.
            val preloadTask = StartupTask(screenPreloader, component.app)
            preloadTask.run()
        }
    }

    internal class FlutterStarter {
        suspend fun run() {
            App.appComponent.flutterServiceProvider.get().applyFeatureFlags()
        }
    }

    class AttributionListener : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(data: Map<String, String>) {
            // The direct af_dp key wins. Otherwise, a link whose query contains af_dp=promo yields
            // promo. If neither is present, nothing is opened.
            var deepLinkValue = data["af_dp"]
            if (deepLinkValue == null) {
                deepLinkValue = data["link"]?.let { Uri.parse(it)?.getQueryParameter("af_dp") }
            }
            if (deepLinkValue != null) {
                App.appComponent.navigator().router().openDeepLink(deepLinkValue)
            }
        }

        override fun onAttributionFailure(errorMessage: String) {}

        override fun onConversionDataSuccess(data: Map<String, Any>?) {}

        override fun onConversionDataFail(errorMessage: String?) {}
    }

    internal class InstallInfoCollector (private val context: Context) {
        @Suppress("DEPRECATION")
        suspend fun run() {
            val reporter = App.appComponent.errorReporter()
            // "error" stays only if the lookup throws. A null installer is stored as the text
            // "null" by toString.
            var installerPackageName: String? = "error"
            try {
                // Android R and later use getInstallSourceInfo; older versions use the deprecated
                // getInstallerPackageName, hence the Suppress.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installerPackageName = context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                }
            } catch (e: Exception) { }
            reporter.setCustomKey("INSTALLER", installerPackageName.toString())
            val appOpenCount = App.appComponent.preferencesStore().readLong("pref_open_count")
            reporter.setCustomKey("OPEN_COUNT", appOpenCount.toString())
            val dpi = context.resources.displayMetrics.densityDpi
            reporter.setCustomKey("DISPLAY_DENSITY", dpi.toString())
        }
    }
}
