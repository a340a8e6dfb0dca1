/*
 * View contract for a photo screen: close it, show a photo or title for a car number, and show
 * progress. Every command runs once and is not replayed.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface OsagoPhotoView extends MvpView {
    void close();

    void showPhoto(String carNumber);

    void showProgress();

    void showTitle(String carNumber);
}
