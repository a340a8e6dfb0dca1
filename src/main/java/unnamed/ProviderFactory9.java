/*
 * Function0 that switches on classId. Id 0 returns the view state of a ChooseModelPresenter target
 * cast to MvpBaseView, and any other id wraps a WorkDatabase_Impl target in a new WorkDatabaseDao.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

import moxy.MvpView;

import ru.syredex.android.profile.transport.sts.model.ChooseModelPresenter;

public final class ProviderFactory9 implements Function0 {
    public final int classId;
    public final Object target;

    /**
     * target must have the type that classId selects, or invoke fails with ClassCastException.
     */
    public ProviderFactory9(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Object obj = this.target;
        switch (id) {
            case 0:
                MvpView viewState = ((ChooseModelPresenter) obj).getViewState();
                return (MvpBaseView) viewState;
            default:
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) obj;
                return new WorkDatabaseDao(workDatabase_Impl);
        }
    }
}
