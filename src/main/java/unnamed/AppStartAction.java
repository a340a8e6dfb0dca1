/*
 * Function1 whose behaviour is picked by kind. For kind 0 it treats target as an App and launches
 * an App.ConfigLoader for the incoming AppComponentState through ScopeLauncher. For any other kind
 * it binds the incoming Binder to an EntityEditor target. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.app.App;

public final class AppStartAction implements Function1 {
    public final int kind;
    public final Object target;

    public AppStartAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                App context = (App) target;
                AppComponentState component = (AppComponentState) obj;
                AppComponent2 appComponent2 = App.appComponent;
                ScopeLauncher.launch(context, null, null, new App.ConfigLoader(component, null), 3);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so a target that is not an EntityEditor fails with
            // ClassCastException.
            default: {
                EntityEditor editor = (EntityEditor) target;
                EntityEditor.Binder.bind((EntityEditor.Binder) obj, editor, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
