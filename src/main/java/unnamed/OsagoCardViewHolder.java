/*
 * RecyclerView holder for a card with a title, an optional subtitle, erid text, an icon and two
 * buttons. The constructor binds the required children, failing with the first missing ID, and
 * takes an event tracker from the app component. bind fills in texts and colours and hides the
 * optional parts that are absent. It then passes each button and the whole card to FineViewBinder,
 * with event suffixes and parameters that differ for cards already shown. loadBackgroundImage
 * fetches an image at a fixed size. subscribeToBitmap recolours and transforms a bitmap through an
 * Rx chain, applies it to a view and keeps the subscription in job.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;
import androidx.activity.Cancellable;
import io.reactivex.SingleSource;
import androidx.viewbinding.ViewBindings;

public final class OsagoCardViewHolder extends LayoutViewHolder {
    public final int layoutId;
    public final OsagoCardBinding binding;
    public final EventTracker storage;
    /**
     * Handle for the current bitmap subscription; it starts as the no-op EmptyCancellable, and
     * subscribeToBitmap replaces it with its observer.
     */
    public Cancellable job;

    public OsagoCardViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 0);
        this.layoutId = 2131558789;
        View view = getItemView();
        // i records the ID currently being looked up, so the failure below can name the missing
        // child.
        int i = 2131362012;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362012);
        if (button != null) {
            i = 2131362039;
            AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362039);
            if (button2 != null) {
                i = 2131362421;
                ImageView iv = (ImageView) ViewBindings.findChildViewById(view, 2131362421);
                if (iv != null) {
                    i = 2131363174;
                    TextView tv = (TextView) ViewBindings.findChildViewById(view, 2131363174);
                    if (tv != null) {
                        i = 2131363321;
                        TextView tv2 = (TextView) ViewBindings.findChildViewById(view, 2131363321);
                        if (tv2 != null) {
                            i = 2131363335;
                            TextView tv3 = (TextView) ViewBindings.findChildViewById(view, 2131363335);
                            if (tv3 != null) {
                                this.binding = new OsagoCardBinding((ConstraintLayout) view, button, button2, iv, tv, tv2, tv3);
                                // The tracker is fetched once per holder and reused for every
                                // button and card binding in bind.
                                this.storage = ((AppComponent2) App.componentHolder.get()).getEventTracker();
                                EmptyCancellable empty = EmptyCancellable.INSTANCE;
                                this.job = empty;
                                return;
                            }
                        }
                    }
                }
            }
        }
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }

    /**
     * Static, so the holder is passed in explicitly. Skips the request when str is null or
     * StringsKt.H(str) is true. Otherwise it requests the image at a width and height taken from
     * two dimension resources. The result goes to a BackgroundImageTarget that carries the holder
     * and the three colour arguments.
     */
    public static final void loadBackgroundImage(OsagoCardViewHolder holder, String str, Integer num, Integer textColor, Boolean isDarkCard) {
        Context contextA = holder.context;
        if (str != null && !StringsKt.H(str)) {
            int dimensionPixelSize = contextA.getResources().getDimensionPixelSize(2131166629);
            int dimensionPixelSize2 = contextA.getResources().getDimensionPixelSize(2131166628);
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(contextA);
            imageRequestBuilder.data = str;
            UnsignedInts2.checkPixelSize(dimensionPixelSize);
            Dimension.Pixels width = new Dimension.Pixels(dimensionPixelSize);
            UnsignedInts2.checkPixelSize(dimensionPixelSize2);
            Dimension.Pixels height = new Dimension.Pixels(dimensionPixelSize2);
            ImageSize imageSize = new ImageSize(width, height);
            imageRequestBuilder.sizeResolver = new FixedSizeResolver(imageSize);
            ImageRequestHelper2.applyDefaults(imageRequestBuilder);
            imageRequestBuilder.listener = new LoggingCallback();
            imageRequestBuilder.target = new BackgroundImageTarget(holder, num, textColor, isDarkCard);
            ImageRequest request = imageRequestBuilder.build();
            ComponentProvider.getComponent(contextA).enqueue(request);
        }
    }

    /**
     * A new bitmap starts fully transparent (Da = 0), so DST_ATOP gives alpha Sa and colour Sc,
     * which leaves the whole bitmap filled with the given colour.
     */
    public static Bitmap createColorBitmap(int width, int height, int color) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        paint.setColor(color);
        canvas.drawPaint(paint);
        return bitmapCreateBitmap;
    }

    @Override
    public final void bind(Object item) {
        OsagoCardVO banner = (OsagoCardVO) item;
        View view = getItemView();
        ViewTreeHelper.doOnPreDraw(view, new CardLayoutAction(view, this, banner));
        OsagoCardBinding c = this.binding;
        TextView titleView = c.title;
        ImageView imageView = c.icon;
        String title = banner.title;
        String cardAction = banner.cardAction;
        String eventSuffix = banner.eventSuffix;
        titleView.setText(title);
        String subtitle = banner.subtitle;
        TextView textView = c.subtitle;
        // Visibility 0 is VISIBLE and 8 is GONE; a null subtitle removes the view from the layout.
        if (subtitle != null) {
            textView.setText(subtitle);
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        Number textColor = banner.textColor;
        // One text colour applies to both title and subtitle; when textColor is null, both keep
        // whatever colour they already have.
        if (textColor != null) {
            int iIntValue = textColor.intValue();
            c.title.setTextColor(iIntValue);
            textView.setTextColor(iIntValue);
        }
        Number closeColor = banner.closeColor;
        // The icon is shown only when a tint colour is supplied.
        if (closeColor != null) {
            AppUtils.setImageTint(imageView, closeColor.intValue());
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        String eridText = banner.eridText;
        if (eridText != null) {
            TextView textView2 = c.eridText;
            textView2.setVisibility(0);
            textView2.setText(eridText);
            Number eridTextColor = banner.eridTextColor;
            if (eridTextColor != null) {
                textView2.setTextColor(eridTextColor.intValue());
            }
        } else {
            c.eridText.setVisibility(8);
        }
        AppCompatButton appCompatButton = c.buttonPrimary;
        String mainButtonText = banner.mainButtonText;
        Integer mainButtonTextColor = banner.mainButtonTextColor;
        Integer mainButtonColor = banner.mainButtonColor;
        String mainButtonAction = banner.mainButtonAction;
        String mainTitle = banner.title;
        // For a card already shown, the suffix is joined with a resource string and no extra
        // parameters are sent. Otherwise the raw suffix is used together with a label parameter. A
        // null suffix stays null in either case.
        String mainEventSuffix = banner.shown ? getFormattedString(2131952359, eventSuffix) : eventSuffix;
        boolean shown = banner.shown;
        Context context = this.context;
        Map mainParams;
        if (shown) {
            mainParams = EmptyMapHolder.INSTANCE;
        } else {
            mainParams = com.appsflyer.internal.q.a("label", context.getString(2131951975));
        }
        FineViewBinder.bindButton(appCompatButton, this, this.storage, banner, mainButtonText, mainButtonTextColor, mainButtonColor, mainButtonAction, mainTitle, mainEventSuffix, mainParams);
        AppCompatButton appCompatButton2 = c.buttonSecondary;
        String secondaryButtonText = banner.secondaryButtonText;
        Integer secondaryButtonTextColor = banner.secondaryButtonTextColor;
        Integer secondaryButtonColor = banner.secondaryButtonColor;
        String secondaryButtonAction = banner.secondaryButtonAction;
        String secondaryTitle = banner.title;
        // Follows the same rule as the primary button, but with its own resource for the suffix.
        String formattedString = banner.shown ? getFormattedString(2131952360, eventSuffix) : eventSuffix;
        Map map;
        if (banner.shown) {
            map = EmptyMapHolder.INSTANCE;
        } else {
            map = com.appsflyer.internal.q.a("label", context.getString(2131951975));
        }
        FineViewBinder.bindButton(appCompatButton2, this, this.storage, banner, secondaryButtonText, secondaryButtonTextColor, secondaryButtonColor, secondaryButtonAction, secondaryTitle, formattedString, map);
        String cardTitle = banner.title;
        String action = banner.cardAction;
        String cardEventSuffix = banner.shown ? getFormattedString(2131952358, eventSuffix) : eventSuffix;
        // Unlike the buttons, the card click always sends a label parameter, even for cards
        // already shown.
        Map cardParams = com.appsflyer.internal.q.a("label", context.getString(2131951976));
        FineViewBinder.bindCardClick(this, this.storage, banner, cardTitle, action, null, cardEventSuffix, cardParams, 16);
        CardActionTag registration = CardActionTag.REGISTRATION_OSAGO;
        CardActionTag addDriverLicense = CardActionTag.ADD_DL;
        // Only the first matching CardActionTag tags the item view; when neither matches, the tag
        // is left as it was.
        if (StringsKt.A(cardAction, registration.getAction(), false)) {
            getItemView().setTag(registration.getViewTag());
            return;
        }
        if (StringsKt.A(cardAction, addDriverLicense.getAction(), false)) {
            getItemView().setTag(addDriverLicense.getViewTag());
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns null when str is null; otherwise returns str joined with the resource string through
     * StringUtils3.concat.
     */
    public final String getFormattedString(int resId, String str) {
        if (str != null) {
            return StringUtils3.concat(str, resources.getString(resId));
        }
        return null;
    }

    /**
     * Wraps the bitmap in a Single, recolours it with the given colours and flag, then transforms
     * it. The chain runs on the schedulers from AppUtils, sets the result on view, and sends
     * errors to ErrorPrinter.
     */
    public final void subscribeToBitmap(View view, Bitmap bitmap, Integer num, Integer number, Boolean bool) {
        ConstantSingle singleC = SingleSource.just(bitmap);
        BitmapRecolorFunction recolorFunction = new BitmapRecolorFunction(num, this, view, bool, number);
        RecolorMapper recolorMapper = new RecolorMapper(recolorFunction);
        SingleMap recolored = new SingleMap<>(singleC, recolorMapper);
        ImageTransformFunction transformFunction = new ImageTransformFunction(0, this);
        TransformMapper transformMapper = new TransformMapper(transformFunction);
        SingleSource singleC2 = AppUtils.applyIoMainSchedulers(new SingleMap<>(recolored, transformMapper));
        ResultConsumer onSuccess = (new ViewBackgroundAction(0, view))::invoke;
        ResultConsumer onError = (new ErrorPrinter(0))::invoke;
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        singleC2.subscribe(observer);
        // Keeping the observer in job lets this subscription be cancelled later through it.
        job = observer;
    }
}
