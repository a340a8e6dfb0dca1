/*
 * Pager adapter that builds a new PagerFragment for each requested position, passing it the
 * PagerSource supplied at construction.
 */
package unnamed;

public final class PagerFragmentAdapter extends BasePagerAdapter {

    public final PagerSource fragmentActivity;

    public PagerFragmentAdapter(PagerSource fragmentActivity) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final Object createFragment(int position) {
        return new PagerFragment(fragmentActivity, position);
    }
}
