/*
 * Runs the toll-roads pager screen. On first attach it launches loadTabsFirst, loadTabList and a
 * feature-flag check, each in its own coroutine, and asks the sync model to refresh. A menu
 * selection hides the add menu and calls router.onStop. It then opens the add-profile screen for a
 * transport, DL or organization section, or a default web page. Args are kept in an ArgsHolder2
 * typed to TollRoadsPagerArgs.
 */
package ru.syredex.android.roads.pager

import android.animation.ArgbEvaluator
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.profile.top.ProfileSection
import unnamed.AddProfileArgs
import unnamed.AdsConfig
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.FeatureToggles
import unnamed.Analytics
import unnamed.PresenterScope
import unnamed.ResourceProvider
import unnamed.RoadSyncModel
import unnamed.RoadsRepository
import unnamed.SessionCallbacks
import unnamed.TollRoadsPagerArgs
import unnamed.TollRoadsPagerView

@Suppress("PrivatePropertyName")
class TollRoadsPagerPresenter(
    dispatcherProvider: DispatcherProvider,
    app: App,
    val roadsRepository: RoadsRepository,
    val router: SessionCallbacks,
    val featureFlags: FeatureToggles,
    val loader: RoadSyncModel,
    val resourceProvider: ResourceProvider,
    val adsConfig: AdsConfig,
    val dispatcher: Analytics,
) : BaseCoroutineWithRxPresenter<TollRoadsPagerView>(dispatcherProvider), ArgsHolder {

    val stateHolder: ArgsHolder2<TollRoadsPagerArgs> = ArgsHolder2()

    private val EVALUATOR = ArgbEvaluator()

    private val PAID_DEBT_PERCENT = AppUtils.numberFormat

    /**
     * Colors are resolved from app once at construction and stay fixed for the presenter's
     * lifetime.
     */
    private val DEP_FINE_BACKGROUND_ID = app.getColor(2131099792)

    private val NAV_BAR_ENABLED_BACKGROUND_ID = app.getColor(2131099723)

    override fun onFirstViewAttach() {
        PresenterScope.of(this).launch {
            loadTabsFirst()
        }

        PresenterScope.of(this).launch {
            loadTabList()
        }
        // Called directly rather than in a coroutine, so the refresh request is made during
        // attach.
        loader
            .refresh(false)

        PresenterScope.of(this).launch {
            updateFlagFromService()
        }
    }

    private suspend fun updateFlagFromService() {
        // The FAB's visibility is the inverse of feature 212: enabled hides it, and disabled shows
        // it.
        val isEnabled = featureFlags.isFeatureEnabled(212)

        if (isEnabled) {
            viewState.setFabOrganizationVisibility(false)
        } else {
            viewState.setFabOrganizationVisibility(true)
        }
    }

    /**
     * An id matching no branch only hides the add menu.
     */
    fun onMenuItemSelected(itemId: Int) {
        viewState
            .hideAddMenu()

        // The title is fetched once and shared by the three add-profile sections; the web branch
        // ignores it.
        val title = resourceProvider.getString(2131951886)

        when (itemId) {
            2131362249 -> {
                router.onStop()

                dispatcher
                    .profile()
                    .openAddProfile(
                        AddProfileArgs(
                            section = ProfileSection.TRANSPORT,
                            titles = title,
                        )
                    )
            }
            2131362246 -> {
                router.onStop()

                dispatcher
                    .profile()
                    .openAddProfile(
                        AddProfileArgs(
                            section = ProfileSection.DL,
                            titles = title,
                        )
                    )
            }
            2131362247 -> {
                router.onStop()

                // Opens the default page through the web navigator.
                Analytics.WebNavigator.openDefaultPage(dispatcher.web())
            }
            2131362248 -> {
                router.onStop()

                dispatcher
                    .profile()
                    .openAddProfile(
                        AddProfileArgs(
                            section = ProfileSection.ORGANIZATION,
                            titles = title,
                        )
                    )
            }
        }
    }

    override fun getArgs(): Parcelable {
        // Throws ClassCastException if the stored args are not TollRoadsPagerArgs.
        return stateHolder.getArgs() as TollRoadsPagerArgs
    }

    override fun setArgs(args: Parcelable) {
        // Throws ClassCastException if the args are not TollRoadsPagerArgs.
        stateHolder.args = args as TollRoadsPagerArgs
    }
}
