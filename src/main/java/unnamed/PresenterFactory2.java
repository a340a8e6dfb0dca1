/*
 * Creates the presenter for the fragment held by owner, choosing the kind by index. Index 0 builds
 * a MainFragmentPresenter, and any other value builds an OsagoPhotoPresenter. Both take their
 * dependencies from the app component obtained through App.Companion and store the fragment's
 * arguments, using Bundle.EMPTY when there are none. The photo presenter also checks its arguments
 * and connectivity right away and sends the matching view-state commands before it is returned.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;
import ru.syredex.android.main.MainFragment;
import ru.syredex.android.main.MainFragmentPresenter;
import ru.syredex.android.osago.policy.info.OsagoPhotoPresenter;

public final class PresenterFactory2 implements Function0 {
    /**
     * Selects the branch in invoke: 0 means the main screen and every other value the photo
     * screen.
     */
    public final int index;
    /**
     * The fragment's type must match the index, since each branch casts it without a check.
     */
    public final BaseMvpFragment2 owner;

    public PresenterFactory2(BaseMvpFragment2 moxyBasedFragment, int i2) {
        this.index = i2;
        this.owner = moxyBasedFragment;
    }

    @Override
    public final Object invoke() {
        int i2 = this.index;
        BaseMvpFragment2 moxyBasedFragment = this.owner;
        switch (i2) {
            case 0:
                MainFragment mainFragment = (MainFragment) moxyBasedFragment;
                ValueReference[] propertyReferenceArr = MainFragment.propertyDelegates;
                AppComponent2 appComponent = App.appComponent;
                AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();
                // The constructor argument order must match MainFragmentPresenter. Several
                // arguments are new repository or helper objects built around provider results,
                // not the provider results themselves.
                MainFragmentPresenter mainFragmentPresenter = new MainFragmentPresenter(appComponent2.analyticsProvider.get(), appComponent2.appContext, new MainTabsInteractor(appComponent2.analyticsProvider.get(), appComponent2.resourcesProvider.get()), appComponent2.mainScreenInteractor(), appComponent2.featureFlagsProvider.get(), appComponent2.userSessionProvider.get(), appComponent2.preferencesProvider.get(), appComponent2.databaseProvider.get(), appComponent2.bannerRepositoryProvider.get(), new TaxStatusRepository(appComponent2.apiProvider.get(), appComponent2.preferencesProvider.get(), appComponent2.analyticsProvider.get()), new DatabaseDaoFactory(appComponent2.apiProvider.get()), new CachingLoader(appComponent2.apiProvider.get(), appComponent2.cacheProvider.get()), new TaxSyncRepository(appComponent2.apiProvider.get(), appComponent2.documentRepositoryProvider.get(), appComponent2.analyticsProvider.get()), appComponent2.notificationsProvider.get(), new StringParcelWriter(appComponent2.parcelStorageProvider.get()), new FeatureChecker(appComponent2.schedulerProvider.get()), appComponent2.deepLinkProvider.get(), appComponent2.remoteConfigProvider.get(), appComponent2.paymentRepositoryProvider.get(), appComponent2.appUpdateProvider.get());
                Bundle bundle = ((androidx.fragment.app.f) mainFragment).getArguments();
                // Falling back to Bundle.EMPTY keeps the presenter's arguments non-null when the
                // fragment was created without any.
                if (bundle == null) {
                    bundle = Bundle.EMPTY;
                }
                mainFragmentPresenter.arguments = bundle;
                return mainFragmentPresenter;
            default:
                OsagoPhotoFragment osagoPhotoFragment = (OsagoPhotoFragment) moxyBasedFragment;
                OsagoPhotoFragment.Companion companion = OsagoPhotoFragment.Companion;
                AppComponent2 appComponent3 = App.appComponent;
                AppComponent2 appComponent4 = (AppComponent2) App.Companion.getAppComponent();
                // The photo presenter gets its analytics, context, file manager, image loader and
                // repository from the same component.
                OsagoPhotoPresenter osagoPhotoPresenter = new OsagoPhotoPresenter(appComponent4.analyticsProvider.get(), appComponent4.appContext, appComponent4.fileManagerProvider.get(), appComponent4.imageLoaderProvider.get(), appComponent4.osagoRepositoryProvider.get());
                Bundle bundle2 = ((androidx.fragment.app.f) osagoPhotoFragment).getArguments();
                if (bundle2 == null) {
                    bundle2 = Bundle.EMPTY;
                }
                // The three string arguments are copied into series, number and vehiclePlate. A
                // missing key leaves its field null, and the checks below treat null like a blank
                // value.
                osagoPhotoPresenter.series = bundle2.getString("argument_photo_file_path");
                osagoPhotoPresenter.number = bundle2.getString("argument_preview_url");
                osagoPhotoPresenter.vehiclePlate = bundle2.getString("argument_download_url");
                // Online with a non-blank number, the preview for number is shown, plus the
                // download action if vehiclePlate is non-blank. Online with a blank number, only
                // the local photo from series can be shown. For example, number "n", series "s"
                // and vehiclePlate null show only the preview when online.
                if (osagoPhotoPresenter.navigator.isOnline()) {
                    String str = osagoPhotoPresenter.number;
                    if (str == null || StringsKt.isBlank(str)) {
                        String str2 = osagoPhotoPresenter.series;
                        if (str2 != null && !StringsKt.isBlank(str2)) {
                            // prepareLocalPhoto is sent before showLocalPhoto, which receives the
                            // path in series wrapped in a File.
                            osagoPhotoPresenter.getViewState().prepareLocalPhoto();
                            String str3 = osagoPhotoPresenter.series;
                            if (str3 != null) {
                                osagoPhotoPresenter.getViewState().showLocalPhoto(new File(str3));
                            }
                        }
                    } else {
                        String str4 = osagoPhotoPresenter.number;
                        if (str4 != null) {
                            osagoPhotoPresenter.getViewState().showPreviewImage(str4);
                        }
                        String str5 = osagoPhotoPresenter.vehiclePlate;
                        if (str5 != null && !StringsKt.isBlank(str5)) {
                            osagoPhotoPresenter.getViewState().showDownloadAction();
                        }
                    }
                } else {
                    // Offline, the local photo and the download action are decided independently,
                    // each when its own field is non-blank. The example above would show the local
                    // photo from file s and no download action.
                    String str6 = osagoPhotoPresenter.series;
                    if (str6 != null && !StringsKt.isBlank(str6)) {
                        osagoPhotoPresenter.getViewState().prepareLocalPhoto();
                        String str7 = osagoPhotoPresenter.series;
                        if (str7 != null) {
                            osagoPhotoPresenter.getViewState().showLocalPhoto(new File(str7));
                        }
                    }
                    String str8 = osagoPhotoPresenter.vehiclePlate;
                    if (str8 != null && !StringsKt.isBlank(str8)) {
                        osagoPhotoPresenter.getViewState().showDownloadAction();
                    }
                }
                // The presenter is returned after these commands have already gone to its view
                // state.
                return osagoPhotoPresenter;
        }
    }
}
