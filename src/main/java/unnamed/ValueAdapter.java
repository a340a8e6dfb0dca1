/*
 * Adapter behind two interfaces that casts its single receiver differently in each method. As a
 * consumer it turns on the profile presenter's link opener flag for any signal. As a function it
 * maps a value to a Transport through ResponseMapper3.
 */
package unnamed;

import ru.syredex.android.profile.entities.Transport;
import ru.syredex.android.profile.top.ProfileFragment;
import kotlin.reflect.KProperty;

public final class ValueAdapter implements Function, ValueConsumer {
    public final Object receiver;

    public ValueAdapter(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object o) {
        ProfileFragment fragment = (ProfileFragment) this.receiver;
        Signal signal = (Signal) o;
        KProperty<Object>[] delegates = ProfileFragment.delegates;
        signal.getClass();
        fragment.getPresenter10().linkOpener.setVisible(true);
    }

    @Override
    public Object apply(Object o) {
        ResponseMapper3 mapper = (ResponseMapper3) this.receiver;
        o.getClass();
        return (Transport) mapper.invoke(o);
    }
}
