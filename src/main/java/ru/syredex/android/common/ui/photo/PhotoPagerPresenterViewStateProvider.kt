/*
 * Gives Moxy the view state for PhotoPagerPresenter, building a new GalleryViewState on each call.
 */
package ru.syredex.android.common.ui.photo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.GalleryViewState

class `PhotoPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return GalleryViewState()
    }
}
