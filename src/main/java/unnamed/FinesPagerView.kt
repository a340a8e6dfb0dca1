package unnamed

import android.os.Bundle
import android.os.Parcelable
import moxy.MvpView
import ru.syredex.android.main.popup.CustomBottomDialog

/**
 * The fines tab (FinesPagerFragment): one page of fines per car, licence and INN, with "All" first
 * when there are two or more.
 */
interface FinesPagerView : MvpView {
    fun showPopup(data: CustomBottomDialog.Data)

    fun showAddDialog()

    fun reloadPage()

    fun reloadCurrentFragment()

    fun setProgressVisible(visible: Boolean)

    /** Shows the error message the bundle carries. */
    fun startActivityFromBundle(bundle: Bundle)

    fun hideProgress()

    fun showDialogForData(data: ReviewResult.ReviewSuccess)

    fun setBackButtonVisible(visible: Boolean)

    fun selectTabById(id: Long)

    fun showTabs(data: List<FineTabItem>)

    fun updateTabs(data: List<FineTabItem>)

    fun showLoadingDialog()

    fun dismissLoadingDialog()

    fun updateTabsVisibility(size: Int)
}

/** A screen whose arguments are handed over and read back as one Parcelable. */
interface ParcelableArgsView {
    fun getParcelableArgs(): Parcelable

    fun setArguments(arguments: Parcelable)
}

/** A screen that can load its content again after a failure. */
interface RetryView {
    fun retry()
}
