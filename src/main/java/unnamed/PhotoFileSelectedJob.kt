/*
 * Hands the picked photo Uri and the current pager photo's URL to analytics.upload, with size
 * checking on.
 */
package unnamed

import android.net.Uri
import ru.syredex.android.common.ui.photo.PhotoPagerPresenter

suspend fun PhotoPagerPresenter.photoFileSelected(photo: Uri) {
    analytics.upload(
        argsPhoto = args.photos[currentPosition].url(),
        photo = photo,
        checkSize = true,
        null
    )
}
