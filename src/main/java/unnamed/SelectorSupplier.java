/*
 * Returns one of two values depending on selector. 0 yields the repository from the app component;
 * any other value yields the application/json content type parsed by ContentType.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import ru.syredex.android.common.app.App;

public final class SelectorSupplier implements Function0 {
    public final int selector;

    public SelectorSupplier(int selector) {
        // Only 0 is special; every other value selects the content-type branch.
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                {
                    PropertyRef<Object>[] properties = FineDetailsFragment.delegatedProperties;
                    AppComponent component = App.component;
                    // The component is looked up on each call, so the result comes from whatever
                    // component App holds at that moment.
                    return ((AppComponent) App.Companion.getAppComponent()).getRepository();
                }
            default:
                {
                    Regex pattern = ContentType.typePattern;
                    ContentType contentType = null;
                    // parse throws IllegalArgumentException on input it rejects; catching it here
                    // means the caller never sees that exception.
                    try {
                        contentType = ContentType.Companion.parse("application/json");
                    } catch (IllegalArgumentException e) {
                        // an unparsable type yields null
                    }
                    return contentType;
                }
        }
    }
}
