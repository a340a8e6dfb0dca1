/*
 * Moxy view state for OsagoMapView. Each view method wraps its arguments in a ViewCommand and
 * registers it with viewCommands before any view is touched. It then forwards the call to every
 * attached view and reports the command as applied. Recording first lets the command strategy
 * replay the call to views that attach later, and the inner command classes carry the arguments
 * for that replay.
 */
package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class MapViewState extends MvpViewState<OsagoMapView> implements OsagoMapView {

    @Override
    public void showMarker(double latitude, double longitude, float zoom) {
        // showMarker is recorded under the tag moveCamera with OneExecutionStateStrategy, as a
        // MoveCameraCommand that replays showMarker.
        MoveCameraCommand command = new MoveCameraCommand(latitude, longitude, zoom);
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, leaving the command as
        // beforeApply recorded it for later delivery.
        if (hasNotView()) {
            return;
        }
        Iterator<OsagoMapView> iterator = views.iterator();
        while (iterator.hasNext()) {
            OsagoMapView view = iterator.next();
            view.showMarker(latitude, longitude, zoom);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // AddToEndSingleStrategy keeps only the newest command tagged attachMap, so repeated calls
        // leave a single pending showEmptyState.
        AttachMapCommand command = new AttachMapCommand("attachMap", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<OsagoMapView> iterator = views.iterator();
        while (iterator.hasNext()) {
            OsagoMapView view = iterator.next();
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCenter(double latitude, double longitude) {
        // showCenter is recorded under the tag setMarker. Under OneExecutionStateStrategy,
        // afterApply removes it once the attached views have received it.
        SetMarkerCommand command = new SetMarkerCommand(latitude, longitude);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<OsagoMapView> iterator = views.iterator();
        while (iterator.hasNext()) {
            OsagoMapView view = iterator.next();
            view.showCenter(latitude, longitude);
        }
        viewCommands.afterApply(command);
    }

    public final class SetMarkerCommand extends ViewCommand<OsagoMapView> {
        public final double latitude;
        public final double longitude;

        public SetMarkerCommand(double latitude, double longitude) {
            super("setMarker", OneExecutionStateStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void apply(OsagoMapView t) {
            t.showCenter(latitude, longitude);
        }
    }

    public final class AttachMapCommand extends ViewCommand<OsagoMapView> {
        public AttachMapCommand(String message, Class<? extends StateStrategy> strategy) {
            super(message, strategy);
        }

        @Override
        public void apply(OsagoMapView t) {
            t.showEmptyState();
        }
    }

    public final class MoveCameraCommand extends ViewCommand<OsagoMapView> {
        public final double latitude;
        public final double longitude;
        public final float zoom;

        public MoveCameraCommand(double latitude, double longitude, float zoom) {
            super("moveCamera", OneExecutionStateStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
            this.zoom = zoom;
        }

        @Override
        public void apply(OsagoMapView t) {
            t.showMarker(latitude, longitude, zoom);
        }
    }
}
