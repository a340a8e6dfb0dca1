/*
 * Supplies the Moxy library with the view state object used by the phone request presenter.
 */
package ru.syredex.android.carbox.benzuber.registration.phone.request;

import dh.PhoneRequestViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PhoneRequestPresenter$$ViewStateProvider extends ViewStateProvider {
     @Override
     public MvpViewState<? extends MvpView> getViewState() {
         // A new instance is returned per call; none is cached.
         return new PhoneRequestViewState();
     }
}
