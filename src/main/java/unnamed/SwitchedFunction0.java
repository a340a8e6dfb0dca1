/*
 * Runs one of two actions chosen by kind. A kind of 0 returns the fine DAO of a Database target;
 * any other value invokes a SplashPresenter target's launch callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.splash.SplashPresenter;

public final class SwitchedFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects, or invoke throws ClassCastException.
     */
    public SwitchedFunction0(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return ((Database) obj).fineDao();
            default:
                ((LaunchCallback) ((SplashPresenter) obj).getOnLaunch()).invoke();
                return Unit.INSTANCE;
        }
    }
}
