/*
 * Recycler view holder for one policy item. It shows the title, subtitle and image, and fills a
 * horizontal nested list with that item's plates. The constructor reads the screen width and the
 * event tracker, createView wires the nested list to the plates adapter, and bind reloads all of
 * it for each new item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.syredex.android.common.app.App;
import com.google.android.gms.common.util.CollectionUtils;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServicesViewHolder extends BaseViewHolder {

    @Override
    public final ViewBinding inflateBinding(ViewGroup viewGroup) {
        // The layout is inflated without attaching it to the parent; the recycler attaches it
        // later.
        View inflate = LayoutInflater.from(context).inflate(2131558829, viewGroup, false);
        // i always holds the ID currently being looked up. If a child is missing, the error below
        // names the first missing view.
        int i = 2131362565;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362565);
        if (imageView != null) {
            i = 2131362895;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362895);
            if (recyclerView != null) {
                i = 2131363299;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363299);
                if (textView != null) {
                    i = 2131363335;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363335);
                    if (textView2 != null) {
                        // Only when all four children exist does this build the binding, with the
                        // inflated root as a ConstraintLayout.
                        return new ServicesItemBinding((ConstraintLayout) inflate, imageView, recyclerView, textView, textView2);
                    }
                }
            }
        }
        // Reached only if a required child is missing.
        Errors.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void bind(Object obj) {
        OsagoPolicyLiteItem osagoPolicyLiteItem = (OsagoPolicyLiteItem) obj;
        // The item is kept on the holder so the bound item is known after bind returns.
        this.item = osagoPolicyLiteItem;
        ServicesItemBinding binding = (ServicesItemBinding) getBinding();
        BindingUtils.bindText(binding.titleTextView, osagoPolicyLiteItem.title);
        // The subtitle binding also gets this holder, the item and the event tracker.
        BindingUtils.bindSecondTitle(binding.subtitleTextView, osagoPolicyLiteItem.secondTitle, this, osagoPolicyLiteItem, this.router);
        ImageView imageView = binding.imageView;
        String str = osagoPolicyLiteItem.imageTopLeft;
        BindingUtils.bindImage(imageView, str, null, null);
        List list = osagoPolicyLiteItem.plates;
        String str2 = osagoPolicyLiteItem.event;
        // A null plate list hides the nested list. An empty list keeps it visible but with no
        // items.
        if (list != null) {
            ServicesItemBinding binding2 = (ServicesItemBinding) getBinding();
            // 0 is View.VISIBLE; a recycled holder may have been hidden by an earlier bind.
            binding2.recyclerView.setVisibility(0);
            // Plates take three quarters of the screen width only when there are several of them
            Integer valueOf = (list.size() > 1 ? 1 : null) != null ? Integer.valueOf((int) (0.75d * ((double) this.screenWidth))) : null;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each plate item carries the item's event string and the width worked out above.
                arrayList2.add(new PlateItem((OsagoPolicyLiteItem.PlateLite) it.next(), str2, valueOf));
            }
            arrayList.addAll(arrayList2);
            // Setting items replaces whatever the adapter showed for the previous item.
            this.adapter.setItems(arrayList);
            return;
        }
        ServicesItemBinding binding3 = (ServicesItemBinding) getBinding();
        // 8 is View.GONE, so the list takes no space.
        binding3.recyclerView.setVisibility(8);
    }
    /**
     * The width in pixels is read once at construction, from the display metrics of that moment.
     */
    public final int screenWidth;
    public OsagoPolicyLiteItem item;

    @Override
    public final View createView(ViewGroup viewGroup) {
        ServicesItemBinding binding = (ServicesItemBinding) getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        // A horizontal layout that is not reversed, so plates scroll side to side.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        // The same adapter instance is shared with bind, which only swaps its items.
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(2131166560, null));
        return super.createView(viewGroup);
    }

    public ServicesViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // The adapter keeps a view-state restorer tied to this holder.
        PlatesAdapter platesAdapter = new PlatesAdapter(new ViewStateRestorer(this));
        AppComponent component = App.appComponent;
        this.router = ((AppComponent) App.Companion.getAppComponent()).getEventTracker();
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.adapter = platesAdapter;
    }
    public final PlatesAdapter adapter;
    public final EventTracker router;
}
