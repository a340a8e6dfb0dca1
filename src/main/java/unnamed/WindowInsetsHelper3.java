/*
 * Picks an implementation by platform level: Api30Impl from SDK 30 onward, BaseImpl below that.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

// Обертка для совместимости версий API ниже 30 и 30+
public final class WindowInsetsHelper3 {

    public WindowInsetsHelper3(@NonNull View view) {
        // The runtime check keeps Api30Impl, which is marked as requiring API 30, from being built
        // on older releases.
        if (Build.VERSION.SDK_INT >= 30) {
            new Api30Impl(view);
        } else {
            new BaseImpl(view);
        }
    }

    public static class Base {
        public Base() {
        }
    }

    public static class BaseImpl extends Base {

        public BaseImpl(@NonNull View view) {
        }
    }

    @RequiresApi(api = 30)
    public static final class Api30Impl extends BaseImpl {

        public Api30Impl(@NonNull View view) {
            super(view);
        }
    }
}
