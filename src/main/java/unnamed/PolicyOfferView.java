/*
 * Moxy view contract for showing offer details; AddToEndSingle keeps only the latest call in the
 * view state.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

@AddToEndSingle
public interface PolicyOfferView extends MvpView {
    void showOfferDetails(int contentLayout, String title, String contentDescription, String paragraphContent);
}
