/*
 * Final subclass that hands an item callback, a change payload provider and a ListItemSelector to
 * the DelegatingListAdapter constructor and adds no behaviour.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionalDiffCallback extends DelegatingListAdapter {
    public FunctionalDiffCallback(androidx.recyclerview.widget.l.e itemCallback, Function2 changePayloadProvider,
                                  ListItemSelector listItemSelector) {
        super(itemCallback, changePayloadProvider, listItemSelector);
    }
}
