/*
 * Function whose invoke does one of two jobs, chosen by index. Index 0 sets the AddStsPresenter
 * registration cache's payment state to DoneState and returns Unit. Any other index returns a new
 * DatabaseOpenDelegate for the Database_Impl target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.database.Database_Impl;
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class FactoryFunction implements Function0 {

    public final int index;
    /**
     * The target's type must match the index, since each branch casts it without a check. A
     * mismatch fails with ClassCastException.
     */
    public final Object target;

    public FactoryFunction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                AddStsPresenter addStsPresenter = (AddStsPresenter) obj;
                PaymentStateHolder paymentStateHolder = addStsPresenter.getRegistrationCache();
                PaymentStateHolder.State.DoneState doneState = PaymentStateHolder.State.DoneState.instance;
                paymentStateHolder.state.accept(doneState);
                return Unit.INSTANCE;
            default:
                Database_Impl database_Impl = (Database_Impl) obj;
                return new DatabaseOpenDelegate(database_Impl);
        }
    }
}
