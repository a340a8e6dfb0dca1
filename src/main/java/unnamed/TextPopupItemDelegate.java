/*
 * View holder delegate for text popup items. createViewHolder inflates a TextView row and wraps
 * it, and bind copies a TextVO's text, colour, size, font and gravity onto that TextView. An
 * unexpected font or gravity value is reported and leaves the view untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.NumberFormat;

import ru.syredex.android.main.popup.item.TextPopupItem;

public final class TextPopupItemDelegate extends BaseViewHolder {
    @Override
    public final RootHolder createViewHolder(final ViewGroup parent) {
        // getClass throws NullPointerException when parent is null, before any inflation happens.
        parent.getClass();

        final View root = LayoutInflater.from(this.context).inflate(R.layout.item_popup_text, parent, false);
        // A null inflation result is reported, and the method returns a null holder.
        if (root != null) {
            final TextView textView = (TextView) root;

            return new TextPopupItemHolder(textView, textView);
        } else {
            Logger3.reportMissingView("rootView");

            return null;
        }
    }

    @Override
    public final void bind(Object item) {
        final TextVO data = (TextVO) item;
        final String textColor = data.getTextColor();
        // A colour string such as "#FF0000" is parsed with Color.parseColor, which throws on
        // unparseable text. When there is no colour string, the primary_grey resource is used.
        final int color = (textColor != null) ? Color.parseColor(textColor) : AppUtils.getColorCompat(this.context, R.color.primary_grey);

        final int fontFamily;
        // Each font value picks a font resource id. Any other value is reported, and bind returns
        // before changing the view.
        switch (data.font) {
            case REGULAR:
                fontFamily = 2131296263;
                break;
            case MEDIUM:
                fontFamily = 2131296261;
                break;
            case BOLD:
                fontFamily = 2131296260;
                break;
            default:
                ErrorReporter2.reportUnexpected();
                return;
        }

        // 3 is Gravity.LEFT, 17 is Gravity.CENTER
        int gravity = 3;
        // LEFT keeps the initial value.
        switch (data.gravity) {
            case CENTER:
                gravity = 17;
                break;
            case LEFT:
                break;
            default:
                ErrorReporter2.reportUnexpected();
                return;
        }

        // The view is only updated once both switches have found a match.
        final TextView textView = ((TextPopupItemHolder) getBinding()).textView;
        textView.setText(data.getText());
        textView.setTextColor(color);
        textView.setTextSize(2, data.getTextSize());
        textView.setGravity(gravity);
        Context context = textView.getContext();
        context.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        textView.setTypeface(FontLoader.getFont(context, fontFamily));
    }

    public TextPopupItemDelegate(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
