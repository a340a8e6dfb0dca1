/*
 * Moxy view state for a plain MvpView that declares no commands of its own.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class EmptyMvpViewState extends MvpViewState<MvpView> implements MvpView {
}
