package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the module holders that addModules puts into a layout. create inflates getLayoutId()
 * under parent without attaching it; the caller adds the view.
 */
public abstract class BaseViewHolder2<T> {
    public final ViewGroup parent;
    public final Context context;

    public BaseViewHolder2(ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();
    }

    public abstract int getLayoutId();

    public View create() {
        return LayoutInflater.from(this.context).inflate(getLayoutId(), this.parent, false);
    }
}
