/*
 * View holder for items of any type that reports the item_empty layout, fixed when the holder is
 * constructed.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewHolderWithLayout extends BaseViewHolder2<Object> {
        public final int layoutRes;

        public ViewHolderWithLayout(ViewGroup parent) {
            super(parent);
            this.layoutRes = R.layout.item_empty;
        }

        @Override
        public final int getLayoutId() {
            return this.layoutRes;
        }
    }
