/*
 * Click handler for an info item. When the holder has an onInfoClick callback, it receives the
 * item and a Bundle that marks the click as an info click and carries the bound view's tag. With
 * no callback set, a click does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class InfoClickListener implements View.OnClickListener {
    public final InfoItemViewHolder holder;
    public final PayMethodsVo item;
    public final InfoItemBinding binding;

    public InfoClickListener(InfoItemViewHolder infoItemViewHolder, PayMethodsVo payMethodsVo, InfoItemBinding infoItemBinding) {
        this.holder = infoItemViewHolder;
        this.item = payMethodsVo;
        this.binding = infoItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read from the holder on every click, so one assigned after this listener
        // was made still takes effect.
        Function2 onInfoClick = this.holder.onInfoClick;
        if (onInfoClick != null) {
            Bundle bundle = BundleFactory.create(new Pair[]{new Pair<>("is_info_click", Boolean.TRUE), new Pair<>("view_tag", this.binding.view.getTag())});
            onInfoClick.invoke(this.item, bundle);
        }
    }
}
