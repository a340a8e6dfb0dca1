/*
 * Cancelable whose create ignores its argument and returns a new TaxesFragment with the stored
 * Args6 attached through putArgs.
 */
package unnamed;

import ru.syredex.android.taxes.root.TaxesFragment;

public final class FragmentCreator implements Cancelable {
    public final Args6 args;

    public FragmentCreator(Args6 bundleable) {
        this.args = bundleable;
    }

    @Override // unnamed.Cancelable
    public final Object create(Object obj) {
        TaxesFragment.Companion.getClass();
        TaxesFragment taxesFragment = new TaxesFragment();
        // The same args object goes to every fragment created here.
        taxesFragment.putArgs(this.args);
        return taxesFragment;
    }
}
