package unnamed

import android.net.Uri

/**
 * SupportPresenter's UrlLoader (SupportUrlBuilder's last step): the support page gets the stored
 * user's id as userId, so the request reaches support under that user; without a stored user the
 * URL stays as built.
 */
class UserInfoSource(private val userController: UserController) : UrlLoader {
    override suspend fun load(url: String): String? {
        val user = userController.getUser()
        if (!user.hasPositiveId()) {
            return url
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("userId", user.id.toString()).build().toString()
    }
}
