/*
 * Lazy presenter factory for two fragments, chosen by mode. Mode 0 builds an
 * AddOrganizationPresenter and attaches it to the AddOrganizationFragment. Any other mode builds a
 * QuizPresenter seeded from the QuizDialog's arguments. Dependencies are pulled from the app-wide
 * component's providers on each invoke, so every call builds a new presenter. The owner must be
 * the fragment class its mode expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.quiz.dialog.QuizPresenter;
import ru.syredex.android.registration.inner.organization.AddOrganizationPresenter;
import moxy.PresenterBinder;

public final class PresenterProvider3 implements Function0 {
    /**
     * 0 selects the add-organization presenter, and every other value selects the quiz presenter.
     */
    public final int mode;
    public final androidx.fragment.app.f owner;

    public PresenterProvider3(androidx.fragment.app.f fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        androidx.fragment.app.f fragment = this.owner;
        switch (i) {
            case 0:
                AddOrganizationFragment addOrganizationFragment = (AddOrganizationFragment) fragment;
                ValueReference<Object>[] values = AddOrganizationFragment.$$delegatedProperties;
                AppComponent appComponent = App.appComponent;
                AppComponent appComponent2 = (AppComponent) App.Companion.getAppComponent();
                AddOrganizationPresenter addOrganizationPresenter = new AddOrganizationPresenter(appComponent2.userOrganizationsProvider.get(), new OrganizationInteractor(appComponent2.apiProvider.get()), new OrganizationRepository(appComponent2.apiProvider.get(), appComponent2.databaseProvider.get()), appComponent2.profileManagerProvider.get(), appComponent2.featureFlagsProvider.get(), appComponent2.documentsManagerProvider.get(), appComponent2.notificationsManagerProvider.get(), appComponent2.analyticsManagerProvider.get());
                // The presenter is attached to its fragment before being returned to the caller.
                PresenterBinder.attach(addOrganizationPresenter, addOrganizationFragment);
                return addOrganizationPresenter;
            default:
                QuizDialog quizDialog = (QuizDialog) fragment;
                QuizDialog.Companion companion = QuizDialog.Companion;
                AppComponent component = App.appComponent;
                AppComponent quizComponent = (AppComponent) App.Companion.getAppComponent();
                QuizPresenter quizPresenter = new QuizPresenter(quizComponent.analyticsManagerProvider.get(), quizComponent.resourcesProvider.get(), quizComponent.featureFlagsProvider.get(), quizComponent.quizManagerProvider.get(), quizComponent.preferencesProvider.get(), quizComponent.quizAnswersProvider.get(), quizComponent.quizResultsProvider.get());
                Bundle arguments = quizDialog.getArguments();
                Parcelable parcelable = null;
                if (arguments != null) {
                    try {
                        // Setting the class loader lets the bundle rebuild QuizDialogArgs from its
                        // parcel. BundleCompat also checks the stored value against
                        // QuizDialogArgs.
                        arguments.setClassLoader(QuizDialogArgs.class.getClassLoader());
                        parcelable = BundleCompat.getParcelable(arguments, "args_key", QuizDialogArgs.class);
                    } catch (BadParcelableException e) {
                        // Unreadable arguments are treated as missing.
                    }
                }
                // parcelable is still null here when there is no bundle, no "args_key" entry, or
                // the read failed.
                AppUtils.requireNotNull(parcelable);
                quizPresenter.args = (QuizDialogArgs) parcelable;
                // currentValue changes only when initialValue is present, and intValue truncates.
                // For example, 2.7 becomes 2.
                Number number = quizPresenter.args.initialValue;
                if (number != null) {
                    quizPresenter.currentValue = number.intValue();
                }
                return quizPresenter;
        }
    }
}
