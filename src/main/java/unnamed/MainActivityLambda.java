/*
 * One Function1 serving two lambdas, chosen by kind. Kind 0 handles a permission result for the
 * main activity. Any other kind keeps in the given list only the elements found in the captured
 * collection, and returns whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.main.MainActivity;
import ru.syredex.android.main.MainActivityPresenter;

public final class MainActivityLambda implements Function1 {
	public final int kind;
	public final Object captured;

	public MainActivityLambda(int kind, Object object) {
		this.kind = kind;
		this.captured = object;
	}

	@Override
	public final Object invoke(Object param) {
		switch (kind) {
			case 0:
				MainActivity activity = (MainActivity) captured;
				int result = (Integer) param;
				ValueReference[] delegatedProperties = MainActivity.$$delegatedProperties;
				MainActivityPresenter presenter = activity.getPresenter();
				presenter.getClass();
				EventTracker tracker = presenter.eventTracker;
				int paymentTypeUpdated;
				// Results 0 and -1 each map to their own tracked id; every other value, such as 1,
				// shares a third one.
				switch (result) {
					case 0:
						paymentTypeUpdated = 2131951902;
						break;
					case -1:
						paymentTypeUpdated = 2131951905;
						break;
					default:
						paymentTypeUpdated = 2131951904;
						break;
				}
				EventTracking.track(tracker, paymentTypeUpdated);
				// Only result 0 tells the interactor that permission was granted. Progress is
				// shown only if payment types have already loaded.
				if (result == 0) {
					presenter.notificationsInteractor.onPermissionGranted();
					if (presenter.getPaymentTypesLoaded()) {
						presenter.getViewState().showProgress();
					}
				}

				return Unit.INSTANCE;
			default:
				// retainAll mutates the argument list in place, and the boxed Boolean is the
				// lambda's result.
				return ((List) param).retainAll((Collection) captured);
		}
	}
}
