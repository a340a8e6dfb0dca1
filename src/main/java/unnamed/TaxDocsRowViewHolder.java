package unnamed;

import android.view.ViewGroup;

/**
 * Binds no data of its own; it only supplies the fixed row layout.
 */
public final class TaxDocsRowViewHolder extends BaseViewHolder2<TaxDocsRowVo> {
    public final int layoutId = R.layout.item_tax_docs_row;

    public TaxDocsRowViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
