/*
 * Consumer that marks the transport profile presenter's result state as true when any screen
 * result arrives.
 */
package unnamed;

public final class ResultCallback implements ValueConsumer {
    public final ProfileTransportFragment fragment;

    public ResultCallback(ProfileTransportFragment profileTransportFragment) {
        this.fragment = profileTransportFragment;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        ScreenResult result = (ScreenResult) obj;
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        // The result's contents are ignored; only its arrival changes the state.
        this.fragment.getPresenter().resultState.update(true);
    }
}
