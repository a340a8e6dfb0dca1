/*
 * Fetches unshown widget-list popups and launches a coroutine in the presenter's scope to mark any
 * screen popup as shown. It then passes that popup, or null, to the view.
 */
package unnamed

import ru.syredex.android.feed.FeedPresenter

internal suspend fun UnshownPopupsJob(presenter: FeedPresenter) {
	val result = presenter.popupsInteractor.getUnshownPopups(ListKind.WIDGET_LIST)
	val screenPopup = result.screenPopup
	if (screenPopup != null) {
		// mask 3: default context and start
		CoroutineBuilders.launch(PresenterScope.of(presenter), null, null, MarkScreenPopupAsShownCoroutine(presenter, screenPopup, null), 3)
	}
	presenter.viewState.showPopup(result.screenPopup?.createPopup(presenter.resources))
}
