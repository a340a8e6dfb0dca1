/*
 * Function0 whose kind decides the result. Kind 0 returns the ChooseModelPresenter's view state
 * cast to MvpBaseView. Any other kind builds a new WorkNameDaoImpl over the WorkDatabase_Impl
 * source.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

import moxy.MvpView;

import ru.syredex.android.profile.transport.sts.model.ChooseModelPresenter;

public final class ViewStateProvider3 implements Function0 {
    public final int kind;
    public final Object source;

    public ViewStateProvider3(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                MvpView viewState = ((ChooseModelPresenter) obj).getViewState();
                // getClass() throws NullPointerException when the view state is null, so a missing
                // view state fails here rather than where the result is used.
                viewState.getClass();
                return (MvpBaseView) viewState;
            // Every kind except 0 lands here, so the source must be a WorkDatabase_Impl or the
            // cast throws ClassCastException.
            default:
                return new WorkNameDaoImpl((WorkDatabase_Impl) obj);
        }
    }
}
