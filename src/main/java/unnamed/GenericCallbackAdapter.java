/*
 * One adapter class stands behind three callback interfaces; each method casts the same receiver
 * to a different type. A given instance therefore works only through the method that matches what
 * it was built with, and the other methods fail with ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentFactory;
import ru.syredex.android.taxes.add.snils.AddSnilsFragment;
import kotlin.reflect.KProperty;

public final class GenericCallbackAdapter implements ValueConsumer, Function, Cancelable {
    public final Object receiver;

    public GenericCallbackAdapter(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object o) {
        FullscreenStoryFragment fragment = (FullscreenStoryFragment) this.receiver;
        Signal signal = (Signal) o;
        KProperty<Object>[] properties = FullscreenStoryFragment.$$delegatedProperties;
        signal.getClass();
        // Any signal turns the progress flag on; its content is ignored after the null check.
        fragment.getPresenter66().progressFlag.setVisible(true);
    }

    @Override
    public Object apply(Object o) {
        ScreenMapper mapper = (ScreenMapper) this.receiver;
        o.getClass();
        return (Subscribable) mapper.invoke(o);
    }

    @Override
    public Object createFragment(Object o) {
        MarketArgs args = (MarketArgs) this.receiver;
        ((FragmentFactory) o).getClass();
        AddSnilsFragment addSnilsFragment = new AddSnilsFragment();
        args.getClass();
        // The new fragment takes its state from the captured args; the FragmentFactory argument is
        // only null-checked.
        addSnilsFragment.restoreState(args);
        return addSnilsFragment;
    }
}
