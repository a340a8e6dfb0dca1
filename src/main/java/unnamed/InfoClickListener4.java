/*
 * Forwards a click to the contractData of the InfoPresenter owned by the InfoScreen; the presenter
 * is fetched from presenterDelegate again on every click.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.fines.details.info.InfoPresenter;

public final class InfoClickListener4 implements View.OnClickListener {
    public final InfoScreen owner;


    public InfoClickListener4(InfoScreen infoScreen) {
        this.owner = infoScreen;
    }

    @Override
    public final void onClick(View view) {
        InfoScreen infoScreen = this.owner;
        ((InfoPresenter) infoScreen.presenterDelegate.getValue(infoScreen, InfoScreen.delegatedProperties[1])).contractData.handleClick();
    }
}
