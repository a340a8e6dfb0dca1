/*
 * Supplies the Moxy library with the view state object used by the phone confirmation presenter.
 */
package ru.syredex.android.carbox.benzuber.registration.phone.confirmation;

import ch.PhoneConfirmationViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PhoneConfirmationPresenter$$ViewStateProvider extends ViewStateProvider {
     @Override
     public MvpViewState<? extends MvpView> getViewState() {
         // Each call builds a fresh instance, so no view state is shared.
         return new PhoneConfirmationViewState();
     }
}
