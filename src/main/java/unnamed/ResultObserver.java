/*
 * Base subscriber that drives a view's loading state: requestMax shows loading, onSuccess hands
 * the value to handleValue and then hides loading, and onError hides loading and reports to the
 * view. The view is fetched from the supplied function on each call.
 */
package unnamed;

import android.os.Bundle;

import java.text.NumberFormat;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public abstract class ResultObserver<T> extends SubscriptionSlot {

    public final ViewStateHelper helper;

    public ResultObserver(Function0<? extends MvpBaseView> block) {
        super(2);
        this.helper = new ViewStateHelper(block);
    }

    @Override
    public final void requestMax() {
        helper.viewFactory.invoke().showLoading();
    }

    public abstract void handleValue(T value);

    @Override
    public final void onError(Throwable e) {
        // A null error throws NullPointerException before the view is touched.
        e.getClass();
        NumberFormat numberFormat = NumberFormats.defaultFormat;
        Function0<MvpBaseView> viewFactory = helper.viewFactory;
        viewFactory.invoke().hideLoading();

        Bundle bundle;
        // Only ApiException carries details, putting its error message under key "error_message";
        // any other error sends Bundle.EMPTY.
        if (e instanceof ApiException) {
            Pair[] pairs = new Pair[]{new Pair<>("error_message", ((ApiException) e).error.message)};
            bundle = a21.b(pairs);
        } else {
            bundle = Bundle.EMPTY;
        }

        MvpBaseView view = viewFactory.invoke();
        view.onLoadError(bundle);
    }

    @Override
    public final void onSuccess(T value) {
        value.getClass();
        // handleValue runs before hideLoading, so if it throws, loading stays shown.
        handleValue(value);
        helper.viewFactory.invoke().hideLoading();
    }
}
