/*
 * Minimal binding that holds a root view, returned by getRoot, and a separate content view kept as
 * a public field.
 */
package unnamed;

import android.view.View;

public final class RootViewHolder implements RootBinding {
    public final View root;
    public final View contentView;

    public RootViewHolder(View view, View contentView) {
        this.root = view;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
