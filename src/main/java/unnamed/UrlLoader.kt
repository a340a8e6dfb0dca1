package unnamed

/**
 * The last step of SupportUrlBuilder: takes the support URL it built and gives the URL to open
 * (null when there is none). The graph hands SupportPresenter's builder a UserInfoSource here.
 */
interface UrlLoader {
    suspend fun load(url: String): String?
}
