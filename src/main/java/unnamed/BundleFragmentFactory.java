/*
 * Wraps one target for two roles: apply() treats it as a RequestFunction, and create() treats it
 * as a Bundle, ignores its argument and returns a new AddPassportFragment2.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFragmentFactory implements MapFunction, FragmentCreator {
    public final Object target;

    public BundleFragmentFactory(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        RequestFunction function = (RequestFunction) this.target;
        return (Subscribable) function.invoke(obj);
    }

    @Override
    public Object create(Object obj) {
        Bundle bundle = (Bundle) this.target;
        MarketArgs args = new MarketArgs(bundle, null, null, 14);
        AddPassportFragment2 fragment = new AddPassportFragment2();
        fragment.setScreenArgs(args);
        return fragment;
    }
}
