/*
 * Runs one of two actions, chosen by kind, on a target whose type depends on that kind. Kind 0
 * checks by reflection that a class loader's WindowExtensionsProvider has a public
 * getWindowExtensions() returning WindowExtensions, and returns that Boolean. Any other kind opens
 * the offer document through the transfer fragment's presenter and returns Unit. Every Throwable
 * leaves invoke() unchanged, including checked reflection exceptions.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.R;
import ru.syredex.android.document.DocumentPresenter;
import ru.syredex.android.registration.inner.transfer.UserTransferPresenter;

public final class SwitchableFunction0 implements Function0 {
    /**
     * Kind 0 expects an ExtensionClassLoaderHolder target and other values expect a
     * TransferFragment; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchableFunction0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            Object result;
            switch (this.kind) {
                case 0: {
                    // Checks that the provider exposes a public getWindowExtensions() returning WindowExtensions
                    ExtensionClassLoaderHolder holder = (ExtensionClassLoaderHolder)this.target;
                    // A missing class throws ClassNotFoundException and is rethrown instead of
                    // producing false.
                    Class providerClass = holder.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    // The getClass() calls here and below act as null checks.
                    providerClass.getClass();
                    Method getter = providerClass.getDeclaredMethod("getWindowExtensions");
                    Class extensionsClass = holder.classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    extensionsClass.getClass();
                    getter.getClass();
                    // The return type must be exactly WindowExtensions, not a subtype, and the
                    // method must be public; the Boolean is autoboxed.
                    result = getter.getReturnType().equals(extensionsClass)
                            && Modifier.isPublic(getter.getModifiers());
                    break;
                }
                default: {
                    TransferFragment fragment = (TransferFragment)this.target;
                    ValueReference[] delegates = TransferFragment.propertyDelegates;
                    UserTransferPresenter presenter = fragment.getPresenter65();
                    // The title comes from string resources, and the third argument is passed as
                    // null.
                    presenter.router.screens().openDocument(presenter.resourceProvider.getString(R.string.user_transfer_offer_title), DocumentPresenter.DocumentType.OFFER, null);
                    result = Unit.INSTANCE;
                    break;
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is without a
        // ClassCastException.
        throw (T) thrown;
    }
}
