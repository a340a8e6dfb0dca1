/*
 * View holder for a payment-method entry with a title, an optional save-card checkbox group, an
 * optional icon loaded from a URL, and a horizontal nested list of InfoItem rows. The constructor
 * builds the nested adapter and layout manager once. createViewHolder inflates the layout and
 * binds its children, createView wires the nested RecyclerView before handing over to the base
 * class, and bind refreshes texts, visibility and listeners from each PayMethodsVo. Clicks on
 * nested rows return through ClickItemFunction to this holder's clickCallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoItemViewHolder extends BaseViewHolder {
	public final FunctionalDiffCallback adapter;
	public final LinearLayoutManager layoutManager;

	public InfoItemViewHolder(ViewGroup viewGroup) {
		super(viewGroup);
		viewGroup.getClass();
		// Reference to clickItem with this holder as receiver; invoking it forwards the item and
		// Bundle to clickCallback, which may be null.
		ClickItemFunction clickItemFunction = new ClickItemFunction(2, this, InfoItemViewHolder.class, "clickItem", "clickItem(Ljava/lang/Object;Landroid/os/Bundle;)V", 0);
		ObjectDiffCallback objectDiffCallback = ObjectDiffCallback.INSTANCE;
		FunctionalDiffCallback functionalDiffCallback = new FunctionalDiffCallback(objectDiffCallback, clickItemFunction, null);
		ViewHolderFactoryFour viewHolderFactoryFour = ViewHolderFactoryFour.instance;
		// InfoItem is the only item class registered with the nested adapter here, mapped to
		// ViewHolderFactoryFour.
		functionalDiffCallback.factories.add(new Pair(ClassReferenceFactory.of(InfoItem.class), viewHolderFactoryFour));
		this.adapter = functionalDiffCallback;
		// Orientation 0 is horizontal and false means not reversed.
		this.layoutManager = new LinearLayoutManager(viewGroup.getContext(), 0, false);
	}

	@Override
	public final void bind(Object obj) {
		PayMethodsVo payMethodsVo = (PayMethodsVo) obj;
		payMethodsVo.getClass();
		InfoItemBinding binding = (InfoItemBinding) getBinding();
		TextView textView = binding.titleView;
		ImageView imageView = binding.iconView;
		CompoundButton compoundButton = binding.checkBox;
		textView.setText(payMethodsVo.title);
		// 0 is View.VISIBLE and 8 is View.GONE, so a hidden group takes no space.
		binding.group.setVisibility(payMethodsVo.showSaveCard ? 0 : 8);
		// The listener is detached before setChecked, so restoring saveCard on a reused holder
		// does not notify the listener set by the previous bind.
		compoundButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
		compoundButton.setChecked(payMethodsVo.saveCard);
		compoundButton.setOnCheckedChangeListener(new SaveCardCheckListener(this, payMethodsVo));
		binding.actionView.setOnClickListener(new TaggedClickListener(this, payMethodsVo, 1));
		// Without an icon URL the icon is hidden and no image is requested.
		if (payMethodsVo.iconUrl != null) {
			imageView.setVisibility(0);
			ImageLoader imageLoader = ComponentProvider.getComponent(imageView.getContext());
			ImageRequestSpec.Builder imageRequestBuilder = new ImageRequestSpec.Builder(imageView.getContext());
			imageRequestBuilder.data = payMethodsVo.iconUrl;
			// into() points the request builder at the image view; the built request is then
			// enqueued on the loader taken from the view's context.
			ImageRequestHelper2.into(imageRequestBuilder, imageView);
			imageLoader.enqueue(imageRequestBuilder.build());
			imageView.setOnClickListener(new InfoClickListener(this, payMethodsVo, binding));
		} else {
			imageView.setVisibility(8);
		}
		// Every bind hands the current items to the nested adapter.
		this.adapter.submitList(payMethodsVo.items);
	}

	@Override
	public final View createView(ViewGroup viewGroup) {
		viewGroup.getClass();
		RecyclerView recyclerView = ((InfoItemBinding) getBinding()).recyclerView;
		recyclerView.setLayoutManager(this.layoutManager);
		recyclerView.setAdapter(this.adapter);
		// A null item animator turns off item animations in the nested list.
		recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
		return super.createView(viewGroup);
	}

	@Override
	public final ViewBinding createViewHolder(ViewGroup viewGroup) {
		viewGroup.getClass();
		// Inflated with attachToRoot false, so the root is returned unattached.
		View inflate = LayoutInflater.from(this.context).inflate(R.layout.pa_payment_item_info, viewGroup, false);
		// i always holds the id being looked up, so after a miss it names the first child that was
		// not found.
		int i = R.id.check_box;
		AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.check_box);
		if (appCompatCheckBox != null) {
			i = R.id.group;
			Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group);
			if (group != null) {
				i = R.id.help_view;
				ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.help_view);
				if (imageView != null) {
					i = R.id.icon_view;
					ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_view);
					if (imageView2 != null) {
						i = R.id.recycler_view;
						RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
						if (recyclerView != null) {
							i = R.id.title_view;
							TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_view);
							if (textView != null) {
								return new InfoItemBinding((ConstraintLayout) inflate, appCompatCheckBox, group, imageView, imageView2, recyclerView, textView);
							}
						}
					}
				}
			}
		}
		// Example: if help_view is absent, i still holds R.id.help_view and its resource name is
		// logged; null is the fallback result instead of a binding.
		String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
		Logger3.logError(message);
		return null;
	}
}
