/*
 * Builds one of three lazily produced objects from the constructor's payload, chosen by caseIndex
 * when invoke runs. Case 0 defers to LazyValueHost. Case 1 reads a per-screen JSON asset and
 * parses it with the payload's lazily created Moshi adapter. Any other index creates a
 * NotEnoughDataPresenter from app component providers and fills its args from the dialog's
 * arguments bundle. The payload's runtime type must match the case, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter;
import com.squareup.moshi.JsonAdapter;

public final class NotEnoughDataPresenterFactory implements Function0 {
    public final int caseIndex;
    public final Object payload;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return LazyValueHost.provideLazyValue((LazyValueHost) this.payload);
            case 1: {
                GrowthBookScreenConfigExtractor growthBookScreenConfigExtractor = (GrowthBookScreenConfigExtractor) this.payload;
                ScreenKey screen = growthBookScreenConfigExtractor.screen;
                AppComponent2 appComponent = App.appComponent;
                AppComponent component = App.INSTANCE.getAppComponent();
                // For example, a screen value of main gives the asset path
                // config/screen/main.json.
                String path = StringConcat.concat("config/screen/", screen.getValue(), ".json");
                DynamicWidgetProvider dynamicWidgetProvider = null;
                String readAssetFile = AppUtils.readAssetFile(((AppComponent2) component).context, path);
                // A missing asset makes this case return null instead of failing.
                if (readAssetFile != null) {
                    dynamicWidgetProvider = (DynamicWidgetProvider) ((JsonAdapter) growthBookScreenConfigExtractor.remoteConfigLazy.getValue()).fromJson(readAssetFile);
                }
                return dynamicWidgetProvider;
            }
            default: {
                NotEnoughDataDialog notEnoughDataDialog = (NotEnoughDataDialog) this.payload;
                NotEnoughDataDialog.Companion companion = NotEnoughDataDialog.INSTANCE;
                AppComponent2 appComponent = App.appComponent;
                AppComponent2 component = (AppComponent2) App.INSTANCE.getAppComponent();
                // Each presenter dependency is taken from the app component's providers at the
                // moment invoke runs.
                NotEnoughDataPresenter notEnoughDataPresenter = new NotEnoughDataPresenter(component.repositoryProvider.get(), component.trackerSenderProvider.get(), new StorageHolder(component.sdkStorageProvider.get()), component.schedulersFactoryProvider.get());
                Parcelable parcelable = null;
                Bundle arguments = notEnoughDataDialog.getArguments();
                if (arguments != null) {
                    try {
                        // The class loader is set so the bundle can unparcel TaxDataBundle, and a
                        // BadParcelableException is swallowed, so parcelable stays null.
                        arguments.setClassLoader(TaxDataBundle.class.getClassLoader());
                        parcelable = (Parcelable) BundleCompat.getParcelable(arguments, "args_key", TaxDataBundle.class);
                    } catch (BadParcelableException unused) {
                    }
                }
                // Absent arguments, no args_key entry and a bad parcel each reach this check with
                // parcelable still null.
                AppUtils.requireNotNull(parcelable);
                notEnoughDataPresenter.args = (TaxDataBundle) parcelable;
                return notEnoughDataPresenter;
            }
        }
    }

    public NotEnoughDataPresenterFactory(int i, Object obj) {
        this.caseIndex = i;
        this.payload = obj;
    }
}
