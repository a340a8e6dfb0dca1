package unnamed

import android.os.Parcelable

/**
 * A presenter that is handed its screen's args as a Parcelable (the profile tab's ProfilePresenter:
 * ProfileArgs2, which carries the opening push's extras).
 */
interface NotificationPresenterV2 {
    fun setArgs(args: Parcelable)

    fun getArgs(): Parcelable
}
