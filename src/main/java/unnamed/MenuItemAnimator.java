/*
 * Given the feed screen's binding, shows the toolbar shop item and fades its Lottie icon in from
 * transparent over 300 ms. A HideAnimatorListener built from the fragment and toolbarHeight is
 * added as a listener on the view's animation, and a ViewAction runs on the view when the fade
 * ends.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;

public final class MenuItemAnimator implements Function1 {
	public final FeedFragment fragment;
	public final int toolbarHeight;

	public MenuItemAnimator (final FeedFragment feedFragment, final int i) {
		this.fragment = feedFragment;
		this.toolbarHeight = i;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke (final Object obj) {
		FeedBinding binding = (FeedBinding) obj;
		ValueReference<Object>[] properties = FeedFragment.PROPERTIES;
		binding.getClass();
		MenuItem findItem = binding.toolbar.getMenu().findItem(R.id.feed_shop_item);
		findItem.setVisible(true);
		View actionView = findItem.getActionView();
		// Returns null and animates nothing when the item has no action view or that view lacks
		// toolbarIcon; otherwise the result is the ViewPropertyAnimator for the fade.
		if (actionView == null) {
			return null;
		}
		LottieAnimationView lottieAnimationView = (LottieAnimationView) actionView.findViewById(R.id.toolbarIcon);
		if (lottieAnimationView == null) {
			return null;
		}
		// Alpha is set to 0 before the view is made visible, so the icon never appears at full
		// opacity ahead of the fade.
		lottieAnimationView.setAlpha(0.0f);
		lottieAnimationView.setVisibility(0);
		lottieAnimationView.h.b_3.addListener(new HideAnimatorListener(this.fragment, this.toolbarHeight));
		return lottieAnimationView.animate().setDuration(300L).alpha(1.0f).withEndAction(new ViewAction(1, lottieAnimationView));
	}
}
