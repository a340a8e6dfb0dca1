package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

/**
 * Base of the widget holders that draw one widget for a parent they are given (the URL widget of
 * the tax add screens): createViewHolder inflates the binding once, createView gives its root,
 * bind fills it. clickHandler gets the widget's args and a bundle when the widget is clicked.
 */
public abstract class BaseViewHolder {
    public final ViewGroup parent;
    public final Context context;
    public Function2 clickHandler;
    private RootHolder binding;
    private View view;

    public BaseViewHolder(ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();
    }

    public abstract void bind(Object content);

    public abstract RootHolder createViewHolder(ViewGroup parent);

    /** The binding, inflated on first use. */
    public RootHolder getBinding() {
        if (binding == null) {
            binding = createViewHolder(parent);
        }
        return binding;
    }

    public View createView(ViewGroup parent) {
        return getBinding().getRoot();
    }

    /** The holder's view, made once. */
    public View getView() {
        if (view == null) {
            view = createView(parent);
        }
        return view;
    }
}
