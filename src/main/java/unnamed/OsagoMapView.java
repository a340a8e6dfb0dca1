/*
 * Map view commands run once by default; only the empty state is kept and replayed to views that
 * attach later.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface OsagoMapView extends MvpView {
    void showMarker(double lat, double lon, float zoom);

    @AddToEndSingle
    void showEmptyState();

    void showCenter(double lat, double lon);
}
