/*
 * Cancelable whose create ignores its argument and returns a fresh AddPassportFragment carrying
 * the stored MarketArgs.
 */
package unnamed;

public final class FragmentCreator2 implements Cancelable {
    public final MarketArgs args;

    public FragmentCreator2(MarketArgs marketArgs) {
        this.args = marketArgs;
    }

    @Override
    public final Object create(Object obj) {
        MarketArgs marketArgs = this.args;
        AddPassportFragment addPassportFragment = new AddPassportFragment();
        addPassportFragment.setArgs(marketArgs);
        return addPassportFragment;
    }
}
