/*
 * Paints a decoded bitmap onto a card view once the view has a settled layout. On success it first
 * cancels the card's previous image work. If the view is not laid out or still has a layout
 * pending, it defers to a layout-change listener with the same settings. Otherwise it runs an
 * RxJava Single that transforms the bitmap for the view's size and crop settings, maps it through
 * the card mapper and sets the view background on the main scheduler. The subscription is stored
 * back in the card holder so the next result can dispose it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function1;
import io.reactivex.SingleSource;

public final class BitmapLayoutListener implements ResultListener {
    public final ItemCardHolder viewModel;
    public final Integer widthOverride;
    public final Integer heightOverride;
    public final Boolean cropEnabled;

    public BitmapLayoutListener(ItemCardHolder viewModel, Integer widthOverride, Integer heightOverride, Boolean cropEnabled) {
        this.viewModel = viewModel;
        this.widthOverride = widthOverride;
        this.heightOverride = heightOverride;
        this.cropEnabled = cropEnabled;
    }

    @Override
    public final void onSuccess(Renderable renderable) {
        renderable.getClass();
        Bitmap bitmap = ((BitmapResult) renderable).bitmap;

        ItemCardHolder itemCardHolder = this.viewModel;
        // Disposing the previous subscription first stops an earlier chain from setting the
        // background after this one.
        itemCardHolder.helper.dispose();

        View view = itemCardHolder.getView();

        boolean isLaidOut = view.isLaidOut();
        Integer heightOverride = this.heightOverride;
        Integer widthOverride = this.widthOverride;
        Boolean cropEnabled = this.cropEnabled;

        if (!isLaidOut || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(new BitmapLayoutChangeListener(itemCardHolder, bitmap, widthOverride, cropEnabled, heightOverride));
            return;
        }

        // single chain
        SingleValue source = SingleSource.just(bitmap);

        Function function = new ViewBackgroundTransform(widthOverride, itemCardHolder, view, cropEnabled, heightOverride)::invoke;

        SingleMap mapped = new SingleMap<>(source, function);

        Function mapper = new CardImageMapper(itemCardHolder)::invoke;
        SingleSource single = AppUtils.applyIoMainSchedulers(new SingleMap<>(mapped, mapper));

        Consumer onSuccess = new ViewBackgroundSetter(view)::invoke;

        Function1 function1 = ThrowableIgnorer.INSTANCE;
        // Errors go to ThrowableIgnorer, so a failed transform never reaches the background
        // setter.
        Consumer onError = error -> function1.invoke(error);

        ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
        single.subscribe(observer);

        itemCardHolder.helper = observer;
    }

    @Override
    public final void onStart(Renderable renderable) {
    }

    @Override
    public final void onError(Renderable renderable) {
    }
}
