/*
 * Click listener that reads the view holder's callback. If one is set, it passes the offer and a
 * Bundle holding the offer's id and link under offer_id and offer_link; otherwise the click does
 * nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class OfferClickListener implements View.OnClickListener {
    public final ContextOfferVO offer;
    public final ContextOfferViewHolder fragment;

    public OfferClickListener(ContextOfferViewHolder fragment, ContextOfferVO offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read on each click, so one set after the listener was made is still
        // used.
        Function2 it = this.fragment.callback;
        if (it != null) {
            Pair idArg = new Pair<>("offer_id", this.offer.getId());
            Pair linkArg = new Pair<>("offer_link", this.offer.getLink());
            Bundle bundle = a21.b(idArg, linkArg);
            it.invoke(this.offer, bundle);
        }

    }
}
