/*
 * Binds an action item into a list row. The constructor finds the required content view inside the
 * holder's root and wraps root and content in a ProgressBinding. bind() then sets the action text
 * and attaches a click listener built from this holder and the model.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ActionViewHolder2 extends BaseViewHolder2 {
    public final ActionPresenter presenter;
    public final int layoutRes;
    public final ProgressBinding binding;

    public ActionViewHolder2(ViewGroup parent,  ActionPresenter presenter) {
        super(parent, 0);
        this.presenter = presenter;
        this.layoutRes = R.layout.elk_item_action;

        View root = this.getView();
        // The content child is required. If it is missing, the exception message names its
        // resource, and construction stops there.
        View content = ViewBindings.findChildViewById(root, 2131362100);
        if (content == null) {
            ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362100)));
            throw null;
        }
        ActionContentBinding contentBinding = ActionContentBinding.bind(content);
        // The root is cast to FrameLayout, so the row's root view must be one or this throws
        // ClassCastException.
        this.binding = new ProgressBinding((FrameLayout) root, contentBinding);
    }

    @Override
    public final void bind(Object o) {
        ActionItem model = (ActionItem) o;
        // getClass() makes a null model fail here with NullPointerException, before any view is
        // touched.
        model.getClass();

        this.binding.content.actionTextView.setText(model.action.text);
        this.getView().setOnClickListener(new ActionClickListener(this, model));
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }
}
