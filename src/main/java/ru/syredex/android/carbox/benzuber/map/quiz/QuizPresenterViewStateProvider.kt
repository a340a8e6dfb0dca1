/*
 * Gives the Moxy framework a new QuizViewState each time getViewState is called, for use as the
 * view state of QuizPresenter.
 */
package ru.syredex.android.carbox.benzuber.map.quiz

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import quizview.QuizViewState

class `QuizPresenter$$ViewStateProvider` : ViewStateProvider() {
    //region Methods: ViewStateProvider (Public)
    override fun getViewState(): MvpViewState<out MvpView> {
        return QuizViewState()
    }
    //endregion
}
