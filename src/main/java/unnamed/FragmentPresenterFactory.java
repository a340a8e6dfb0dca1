/*
 * Creates a new OnlyReadInfoFragment with the stored arguments on each call and ignores the host
 * argument.
 */
package unnamed;

public final class FragmentPresenterFactory implements FragmentCreator {
    public final MethodArgs args;

    public FragmentPresenterFactory(MethodArgs args) {
        this.args = args;
    }

    @Override
    public final Object create(Object host) {
        OnlyReadInfoFragment fragment = new OnlyReadInfoFragment();
        fragment.setArgs(this.args);
        return fragment;
    }
}
