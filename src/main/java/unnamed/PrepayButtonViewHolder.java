/*
 * View holder that labels a button from a PrepayButtonModel and sends item clicks to a shared
 * click listener.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Button;

public final class PrepayButtonViewHolder extends BaseViewHolder2 {
    public final int layoutRes = 2131558757;

    /**
     * Looked up once when the holder is built, then reused by every bind.
     */
    public final Button button = (Button) findViewById(2131361988);

    public PrepayButtonViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
    }

    @Override // unnamed.BaseViewHolder2
    public final void bind(Object obj) {
        Integer textRes;
        PrepayButtonModel prepayButtonModel = (PrepayButtonModel) obj;
        Button button = this.button;
        Integer label = prepayButtonModel.label;
        // A null label falls back to a fixed string resource; both branches set the text, so a
        // recycled holder does not keep its old label.
        if (label != null) {
            textRes = Integer.valueOf(label.intValue());
        } else {
            textRes = 2131953669;
        }
        button.setText(textRes.intValue());
        getItemView().setOnClickListener(new ViewHolderClickListener(this, prepayButtonModel, 1));
    }

    @Override // unnamed.BaseViewHolder2
    public final int getLayoutRes() {
        return this.layoutRes;
    }
}
