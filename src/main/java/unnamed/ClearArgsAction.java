package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.app.App;

public final class ClearArgsAction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        obj.getClass();
        bundle.getClass();
        // With no args_key, nothing is opened. The first argument is only null-checked.
        String link = bundle.getString("args_key");
        if (link != null) {
            // The clicked link of the widget (a licence or terms page) opens as the app opens links.
            App.appComponent.navigator().router().openLink(link);
        }
        return Unit.INSTANCE;
    }
}
