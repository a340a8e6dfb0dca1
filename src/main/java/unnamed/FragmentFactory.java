/*
 * Builds a new AddTaxDocsFragment3 on every call to e and sets on it the AddTaxDocsArgs given at
 * construction.
 */
package unnamed;

public final class FragmentFactory implements yf2 {

    public final AddTaxDocsArgs args;

    public FragmentFactory(AddTaxDocsArgs addTaxDocsArgs) {
        this.args = addTaxDocsArgs;
    }

    @Override
    public final Object e(Object factory) {
        ((androidx.fragment.app.i) factory).getClass();
        AddTaxDocsFragment3 addTaxDocsFragment = new AddTaxDocsFragment3();
        addTaxDocsFragment.setArgs(this.args);
        return addTaxDocsFragment;
    }
}
