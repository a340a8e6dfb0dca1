/*
 * Shows a loading row for a TransportLoadingItem. bind sets fixed title and subtitle strings and
 * starts an endlessly repeating animator that drives the spinner through LoaderUpdateListener. It
 * also wires the retry button to a TransportClickListener that carries this holder and the item.
 * The animator is shared with the spinner's attach listener, which restarts it when the spinner
 * rejoins a window and cancels it when the spinner leaves.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

public final class LoadingViewHolder extends BaseViewHolder2 {
    public final int layoutRes;
    public final Button retryButton;
    public final View spinner;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Replaced on every bind and null until the first bind, which is why both attach callbacks
     * check for null.
     */
    private ValueAnimator loaderAnimator;

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public LoadingViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        this.layoutRes = 2131558684;
        this.title = (TextView) findViewById(2131363335);
        this.subtitle = (TextView) findViewById(2131363321);
        this.spinner = findViewById(2131362271);
        this.spinner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A cancelled animator reports that it is not started, so a spinner that was
                // detached and then reattached starts its animation again.
                if (loaderAnimator != null && !loaderAnimator.isStarted()) {
                    loaderAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (loaderAnimator != null) {
                    loaderAnimator.cancel();
                }
            }
        });
        this.retryButton = (Button) findViewById(2131361995);
    }

    @Override
    public final void bind(Object item) {
        TransportLoadingItem loadingItem = (TransportLoadingItem) item;
        this.title.setText(2131952695);
        this.subtitle.setText(2131952694);
        // Cancelling the previous animator keeps a rebound holder from running two animators on
        // one spinner.
        if (this.loaderAnimator != null) {
            this.loaderAnimator.cancel();
        }
        // Values go from 0 up to 24 and back to 0 in each 1500 ms cycle. Because each cycle ends
        // where it began, RESTART loops without a jump, and a repeat count of -1 repeats without
        // end.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 24.0f, 0.0f});
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new LoaderUpdateListener(this.spinner));
        valueAnimator.start();
        this.loaderAnimator = valueAnimator;
        this.retryButton.setOnClickListener(new TransportClickListener(this, loadingItem));
    }
}
