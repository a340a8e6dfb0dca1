/*
 * Bundles three unrelated one-argument actions into one Function1, chosen by the kind and receiver
 * given at construction. Kind 0 builds a PolicyStatusViewHolder for a parent ViewGroup, with
 * click, action and close listeners bound to a ProfileFragment. Kind 1 closes the restored-car
 * dialog through the presenter's view state when handed an error. Any other kind deletes the
 * WorkProgress rows of one work spec id on a database connection. Exceptions from any branch leave
 * through rethrow without wrapping.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.feed.osagonotifications.dialogs.restoredcar.RestoredCarPresenter;
import ru.syredex.android.profile.top.ProfileFragment;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            Object receiver = this.target;
            // kind and target must agree: 0 needs a ProfileFragment, 1 a RestoredCarPresenter, any
            // other value a String id. A mismatch fails with ClassCastException, as does an
            // argument of the wrong type.
            switch (i) {
                case 0: {
                    ProfileFragment fragment = (ProfileFragment) receiver;
                    ViewGroup parent = (ViewGroup) obj;
                    DelegatedProperty<Object>[] properties = ProfileFragment.delegatedProperties;
                    // getClass() serves as a null check, so a null parent throws
                    // NullPointerException before any listener is created.
                    parent.getClass();
                    return new PolicyStatusViewHolder(parent, new PolicyStatusClickListener(fragment), new PolicyStatusActionListener(fragment), new PolicyStatusCloseListener(fragment));
                }
                case 1: {
                    RestoredCarPresenter presenter = (RestoredCarPresenter) receiver;
                    Throwable it = (Throwable) obj;
                    it.getClass();
                    ((RestoredCarView) presenter.getViewState()).closeDialog();
                    return Unit.INSTANCE;
                }
                default: {
                    String workSpecId = (String) receiver;
                    DatabaseConnection it2 = (DatabaseConnection) obj;
                    it2.getClass();
                    // The id is bound as a statement parameter rather than joined into the SQL
                    // text.
                    SqliteStatement compileStatement = it2.compileStatement("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        compileStatement.bindString(1, workSpecId);
                        compileStatement.step();
                        return Unit.INSTANCE;
                    } finally {
                        compileStatement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only gives the compiler a
            // value to throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
