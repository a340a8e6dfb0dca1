/*
 * Click handler for an error header. On each click it passes the bound header item, plus a bundle
 * of extras, to the holder's click callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogClickListener implements View.OnClickListener {
    public final ResultListHolder owner;
    public final HeaderVo3 item;

    public ErrorDialogClickListener(ResultListHolder resultListHolder, HeaderVo3 headerVo3) {
        this.owner = resultListHolder;
        this.item = headerVo3;
    }

    @Override
    public final void onClick(View view) {
        Function2 clickListener = this.owner.clickListener;
        if (clickListener != null) {
            Pair[] pairs = new Pair[1];
            // The bundle always carries INCORRECT_DATA under "extra_type", whatever the item. With
            // a null callback, the click is ignored.
            ProfileSection section = ProfileSection.INCORRECT_DATA;
            pairs[0] = new Pair<>("extra_type", section);
            Bundle bundle = BundleUtils.bundleOf(pairs);
            clickListener.invoke(this.item, bundle);
        }
    }
}
