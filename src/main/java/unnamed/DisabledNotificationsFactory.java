/*
 * Builds one of two values on demand, chosen by the index given at construction. Index 0 passes
 * the target, cast to a Kotlin Pair, to CollectionUtils.fromPair. Any other index treats the
 * target as a DisabledNotificationsDialog. It builds that dialog's presenter from the app
 * component's api, analytics and preferences providers, then loads the dialog's car numbers into
 * it.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter;
import com.google.android.gms.common.util.CollectionUtils;

public final class DisabledNotificationsFactory implements Function0 {
	public final int index;
	public final Object target;

	public DisabledNotificationsFactory(int n, Object object) {
		this.index = n;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		int n = this.index;
		Object object = this.target;
		switch (n) {
			case 0:
				return CollectionUtils.fromPair((Pair)object);
			default: {
				DisabledNotificationsDialog dialog = (DisabledNotificationsDialog) object;
				DisabledNotificationsDialog.Companion companion = DisabledNotificationsDialog.Companion;
				AppComponent component = App.component;
				AppComponent appComponent = (AppComponent) App.Companion.getComponent();
				DisabledNotificationsPresenter presenter = new DisabledNotificationsPresenter(
						new NotificationsUseCase(appComponent.apiProvider.get()),
						appComponent.analyticsProvider.get(), appComponent.preferencesProvider.get());
				Bundle arguments = dialog.getArguments();
				// A dialog created without arguments falls back to an empty bundle, so the lookup
				// below still runs.
				if (arguments == null) {
					arguments = Bundle.EMPTY;
				}
				List stringArrayList = arguments.getStringArrayList("carNumbers");
				// A missing carNumbers list becomes EmptyLists.EMPTY, so the presenter is never
				// given null here.
				presenter.carNumbers = stringArrayList == null ? EmptyLists.EMPTY : stringArrayList;
				return presenter;
			}
		}
	}
}
