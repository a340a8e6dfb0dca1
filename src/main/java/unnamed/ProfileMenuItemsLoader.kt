/*
 * Loads the banner config through the presenter and turns each config item into a ProfileMenuItem,
 * flagged by a stored per-title click preference. It shows that list, then tracks each item's show
 * event. A null config returns early, and null items skip everything.
 */
package unnamed

import ru.syredex.android.profile.top.ProfileMenuPresenter

class ProfileMenuItemsLoader(
    private val presenter: ProfileMenuPresenter
) {
    suspend operator fun invoke() {
        val config = presenter.lazyBanners.value.invoke() ?: return

        config.items?.let { configItems ->
            val menuItems = configItems.map {

                val isUserClickOnItem = presenter.menuRepository.preferences
                    .getBoolean("pref_is_user_click_on_item" + it.title, false)
                val newItem = ProfileMenuItem(
                    title = it.title,
                    iconUrl = it.iconUrl,
                    action = it.action,
                    showEvent = it.showEvent,
                    clickEvent = it.clickEvent,
                    isUserClickOnItem = isUserClickOnItem
                )
                newItem
            }
            presenter.viewState.showItems(menuItems)
            configItems.forEach {
                presenter.toaster.trackEventByName(it.showEvent)
            }
        }
    }
}
