/*
 * Lazily supplies a presenter for one of two fragment types, chosen by kind. Kind 0 builds a
 * widget settings presenter from the app component and the dialog's arguments bundle. Any other
 * kind returns the files presenter held by a WebView fragment's property delegate. The fragment
 * passed in must match the kind, because each branch casts it to its own type.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.osago.settings.OsagoWidgetSettingsPresenter;
import ru.syredex.android.webview.WebViewFragment;
import ru.syredex.android.webview.files.WebviewFilesPresenter;

public final class ArgumentSupplier implements Function0 {
    public final int kind;
    public final androidx.fragment.app.f fragment;

    public ArgumentSupplier(androidx.fragment.app.f fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        androidx.fragment.app.f fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    androidx.fragment.app.f dialog = (OsagoWidgetSettingsDialog) fragment;
                    AppComponent appComponent = (AppComponent) App.Companion.getComponent();
                    OsagoWidgetSettingsPresenter presenter = new OsagoWidgetSettingsPresenter(appComponent.listStateRepositoryProvider.get());
                    Bundle arguments = dialog.getArguments();
                    Parcelable parcelable;
                    if (arguments != null) {
                        try {
                            // The class loader is set before reading so the bundle can rebuild the
                            // args class, and a BadParcelableException while reading counts the
                            // same as a missing value.
                            arguments.setClassLoader(OsagoWidgetSettingsArgs.class.getClassLoader());
                            parcelable = BundleHelper.getParcelable(arguments, "args_key", OsagoWidgetSettingsArgs.class);
                        } catch (BadParcelableException e) {
                            parcelable = null;
                        }
                    } else {
                        parcelable = null;
                    }
                    // A missing bundle, missing key or bad parcel all reach Errors.fail here; if
                    // that call returns, the method returns null instead of a presenter without
                    // args.
                    if (parcelable != null) {
                        presenter.args = (OsagoWidgetSettingsArgs) parcelable;
                    } else {
                        Errors.fail("Required value was null.");
                        presenter = null;
                    }
                    return presenter;
                }
            default:
                {
                    WebViewFragment webViewFragment = (WebViewFragment) fragment;
                    // Index 3 of the delegated property table selects the property that holds the
                    // files presenter.
                    return (WebviewFilesPresenter) webViewFragment.filesPresenterDelegate.getValue(webViewFragment, WebViewFragment.$$delegatedProperties[3]);
                }
        }
    }
}
