package unnamed

import moxy.MvpView

/**
 * View of MainActivityPresenter (MainActivity): the start fragment, readiness for navigation, the
 * main fragment, the Play services check, the recreate snackbar and window insets.
 */
interface MainActivityView : MvpView {
    fun finishScreen()

    fun setRefreshing(isRefreshing: Boolean)

    fun showRetry()

    fun checkPlayServices()

    fun showActionSnackbar()

    fun handleWindowInsets(windowInsets: WindowInsetsEvent.Changed)
}
