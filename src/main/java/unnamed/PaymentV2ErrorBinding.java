/*
 * Looks up the error screen's views by id once, right after inflation, and exposes them as final
 * fields. The layout's top element is cast to ScrollView, so it must be one or inflate throws a
 * ClassCastException. inflate never attaches the view, so the caller adds the returned root to its
 * container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.syredex.android.R;

/**
 * View binding of the payment (v2) error screen (layout fragment_payment_v2_error), with the names
 * PaymentV2ErrorFragment reads.
 */
public final class PaymentV2ErrorBinding implements ViewBinding {
    /**
     * The inflated root itself; getRoot returns this same view.
     */
    public final ScrollView scrollView;
    public final ImageView closeButton;
    public final TextView header;
    public final TextView description;
    public final TextView warning;
    public final TextView subtitle;
    public final TextView title;
    public final RecyclerView recyclerView;
    public final ImageView logo;
    public final TextView amountLabel;
    public final TextView amountValue;
    public final AppCompatButton payButton;
    public final TextView loadingContainer;

    /**
     * Private, so a binding comes only from inflate. For an id the layout lacks, findViewById
     * gives null, and that null is stored as is.
     */
    private PaymentV2ErrorBinding(View root) {
        this.scrollView = (ScrollView) root;
        this.closeButton = root.findViewById(R.id.paymentV2ErrorClose);
        this.header = root.findViewById(R.id.paymentV2ErrorHeader);
        this.description = root.findViewById(R.id.paymentV2ErrorDescription);
        this.warning = root.findViewById(R.id.paymentV2ErrorWarning);
        this.subtitle = root.findViewById(R.id.paymentV2ErrorSubtitle);
        this.title = root.findViewById(R.id.paymentV2ErrorTitle);
        this.recyclerView = root.findViewById(R.id.paymentV2ErrorMethods);
        this.logo = root.findViewById(R.id.paymentV2ErrorLogo);
        this.amountLabel = root.findViewById(R.id.paymentV2ErrorAmountLabel);
        this.amountValue = root.findViewById(R.id.paymentV2ErrorAmountValue);
        this.payButton = root.findViewById(R.id.paymentV2ErrorPay);
        this.loadingContainer = root.findViewById(R.id.paymentV2ErrorSupport);
    }

    @Override
    public View getRoot() {
        return scrollView;
    }

    /**
     * parent only supplies the root's layout params. With attachToRoot false, the returned view is
     * the new layout, not yet inside parent.
     */
    public static PaymentV2ErrorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return new PaymentV2ErrorBinding(inflater.inflate(R.layout.fragment_payment_v2_error, parent, false));
    }
}
