/*
 * Attaches composable content to an AttachableView. On first use in the process, it starts global
 * snapshot handling. It then reuses or creates one CustomTextView child, links it to the host,
 * finds or creates the ViewComposition stored in that child's tag, sets the content and installs a
 * frame scheduler built from the host's parent context. Later calls on the same view reuse the
 * child and its composition and only replace the content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.Channel;

public final class ComposeViewAttacher {

	public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

	public static final ViewComposition attachComposeContent(AttachableView attachableView, ComponentHost2 componentHost2, ComposableLambda composableLambda) {
		CustomTextView customTextView;
		// compareAndSet lets only the first caller set up the channel, the write observer and the
		// snapshot advance. Every later call skips this block.
		boolean compareAndSet = FeatureFlags.initialized.compareAndSet(false, true);
		if (compareAndSet) {
			Channel channel = ChannelFactoryKt.createChannel$default(1, null, null, 6);
			CoroutineBuilders.launch(CoroutineUtils.createScope((CoroutineContext) ListenerRegistry2.mainContext.getValue()), null, null, new GlobalSnapshotEnsureStarted(channel, null), 3);
			GlobalWriteObserver globalWriteObserver = new GlobalWriteObserver(channel);
			// The shared observer list is replaced while the snapshot lock is held.
			synchronized (SnapshotState.lock) {
				SnapshotState.globalWriteObservers = CollectionsKt.R(SnapshotState.globalWriteObservers, globalWriteObserver);
				Unit unit = Unit.INSTANCE;
			}
			SnapshotState.advanceGlobalSnapshot();
		}
		// Only a first child that is a CustomTextView is reused. If the first child is any other
		// view, customTextView stays null and a new child is added beside the existing ones.
		if (attachableView.getChildCount() > 0) {
			View childAt = attachableView.getChildAt(0);
			customTextView = childAt instanceof CustomTextView ? (CustomTextView) childAt : null;
			if (customTextView != null) {
				customTextView.setComposeViewContext(componentHost2);
			}
		} else {
			attachableView.removeAllViews();
			customTextView = null;
		}
		if (customTextView == null) {
			customTextView = new CustomTextView(attachableView.getContext(), componentHost2);
			attachableView.addView(customTextView.getView(), WRAP_CONTENT_PARAMS);
		}
		customTextView.setComposeViewContext(componentHost2);
		// When the container already has a context, the host's usage count is incremented and the
		// child is marked, so it knows the increment happened during init.
		if (attachableView.getComposeViewContext$ui() != null) {
			componentHost2.incrementUsage();
			customTextView.setComposeViewContextIncrementedDuringInit$ui(true);
		}
		CompositionDefaultsHolder defaults = CompositionDefaults.holder;
		Object tag = customTextView.getTag(2131363467);
		ViewComposition viewComposition = tag instanceof ViewComposition ? (ViewComposition) tag : null;
		// The composition is cached on the child under a fixed tag key. A later call finds it
		// there instead of building a new applier and scope.
		if (viewComposition == null) {
			NodeState node = customTextView.getRoot();
			NodeApplier nodeApplier = new NodeApplier(node);
			CompositionParent parentContext = componentHost2.parentContext;
			ScopeUpdate scopeUpdate = new ScopeUpdate(parentContext, nodeApplier);
			viewComposition = new ViewComposition(customTextView, scopeUpdate);
			customTextView.setTag(2131363467, viewComposition);
		}
		viewComposition.setContent(composableLambda);
		CompositionParent parentContext = componentHost2.parentContext;
		customTextView.setFrameEndScheduler$ui(new ParentFrameScheduler(parentContext));
		return viewComposition;
	}
}
