/*
 * Turns navigation requests from a details screen into FragmentProviderEntry objects and passes
 * each one to the presenter's open method. Most handlers wrap their arguments in a screen-specific
 * args type, pair it with ResultKeys and the flag true, and open it. openMoveFine instead builds a
 * FineMoveFragmentFactory from the fine id and move type. The presenter, fixed at construction, is
 * the only state.
 */
package unnamed;

import ru.syredex.android.fines.details.info.InfoArgs;
import ru.syredex.android.fines.move.MoveToPaidUseCase;

public final class FineDetailsCallback implements Analytics.ModalNavigator {

    public final WelcomeViewModel presenter;

    public FineDetailsCallback(WelcomeViewModel presenter) {
        // getClass() throws NullPointerException on a null presenter, so a missing presenter fails
        // at construction instead of on the first navigation.
        presenter.getClass();
        this.presenter = presenter;
    }

    @Override
    public void openInfo(InfoArgs args) {
        InfoScreenArgs infoScreenArgs = new InfoScreenArgs(args);
        ResultKeys resultKeys = ((ResultKeys.Factory) null).create();
        FragmentProviderEntry fragmentProvider = new FragmentProviderEntry(infoScreenArgs, resultKeys, true);
        presenter.open(fragmentProvider);
    }

    @Override
    public void openFine(FineOpenArgs args) {
        FineOpenScreenArgs fineOpenScreenArgs = new FineOpenScreenArgs(args);
        ResultKeys resultKeys = ((ResultKeys.Factory) null).create();
        FragmentProviderEntry fragmentProvider = new FragmentProviderEntry(fineOpenScreenArgs, resultKeys, true);
        presenter.open(fragmentProvider);
    }

    @Override
    public void openMap(MapArgs args) {
        MapScreenArgs mapScreenArgs = new MapScreenArgs(args);
        ResultKeys resultKeys = ((ResultKeys.Factory) null).create();
        FragmentProviderEntry fragmentProvider = new FragmentProviderEntry(mapScreenArgs, resultKeys, true);
        presenter.open(fragmentProvider);
    }

    @Override
    public void openTollRoad(TollRoadArgs args) {
        TollRoadScreenArgs tollRoadScreenArgs = new TollRoadScreenArgs(args);
        ResultKeys resultKeys = ((ResultKeys.Factory) null).create();
        FragmentProviderEntry fragmentProvider = new FragmentProviderEntry(tollRoadScreenArgs, resultKeys, true);
        presenter.open(fragmentProvider);
    }

    @Override
    public void openMoveFine(long fineId, MoveToPaidUseCase.MoveType type) {
        // The move type is null-checked the same way before anything is built. fineId is a
        // primitive and needs no check.
        type.getClass();
        ResultKeys resultKeys = ((ResultKeys.Factory) null).create();
        FineMoveFragmentFactory fineMoveFragmentFactory = new FineMoveFragmentFactory(fineId, type);
        FragmentProviderEntry fragmentProvider = new FragmentProviderEntry(fineMoveFragmentFactory, resultKeys, true);
        presenter.open(fragmentProvider);
    }
}
