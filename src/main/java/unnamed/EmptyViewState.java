/*
 * Moxy view state for a plain MvpView that records no commands.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class EmptyViewState extends MvpViewState<MvpView> implements MvpView {
}
