package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Click listener that reports an offer tap to the holder's stateListener, passing the offer and a
 * map of its position, offer id and link. When no listener is set, the click does nothing.
 */
public final class OfferClickListener2 implements View.OnClickListener {
    public final DetailsHolder holder;
    public final ContextOfferVo offer;

    public OfferClickListener2(DetailsHolder carouselViewHolder, ContextOfferVo contextOfferVo) {
        this.holder = carouselViewHolder;
        this.offer = contextOfferVo;
    }

    @Override
    public final void onClick(View view) {
        StatefulViewHolder viewHolder = this.holder;
        Function2 stateListener = viewHolder.stateListener;
        if (stateListener != null) {
            Pair[] pairs = new Pair[3];
            // The position is read at click time, so it reflects where the row is then rather than
            // when the listener was created.
            Integer position = viewHolder.getHolder().getPosition();
            pairs[0] = new Pair<>("position", position);
            ContextOfferVo offer = this.offer;
            Long offerId = offer.offerId;
            pairs[1] = new Pair<>("offer_id", offerId);
            String offerLink = offer.offerLink;
            pairs[2] = new Pair<>("offer_link", offerLink);
            stateListener.invoke(offer, PairMaps.of(pairs));
        }
    }
}
