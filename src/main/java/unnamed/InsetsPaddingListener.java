/*
 * Applies window insets to a view as padding, as set by InsetsOptions. Left and right padding
 * always follow the system bars. Top padding follows a fixed value or the bar inset when that
 * option is on. Bottom padding follows the keyboard when it is showing and that option is on, and
 * otherwise the bar inset when that option is on. An optional second view gets only the bar top.
 * The background is replaced by a drawable inset by the same amounts, and the insets object is
 * returned as received.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final WindowInsetsHelper.InsetsOptions options;

    public final View paddingView;

    public InsetsPaddingListener(WindowInsetsHelper.InsetsOptions insetsOptions, View view) {
        this.options = insetsOptions;
        this.paddingView = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 519: WindowInsetsCompat.Type.systemBars(); 8: ime() (the keyboard).
        Insets insetSystemBars = insets.getInsets(519);
        Insets insetIme = insets.getInsets(8);

        int imeHeight = insetIme.bottom;
        // A keyboard bottom inset of 0 is taken to mean no keyboard, so imePadding is null in that
        // case.
        Integer imePadding = imeHeight == 0 ? null : imeHeight;
        WindowInsetsHelper.InsetsOptions options = this.options;
        int ableTopBar = 0;
        int topPadding = 0;
        int fixedTopPadding;
        // With top padding turned off, the top stays 0 even if a fixed value is set.
        if (options.getChangeTopPadding()) {
            Integer fixedTop = options.getFixedTopPadding();
            if (fixedTop != null) {
                fixedTopPadding = fixedTop.intValue();
            } else {
                fixedTopPadding = insetSystemBars.top;
            }

            topPadding = fixedTopPadding;
        }

        // Example with keyboard 800 and bottom bar 48: the keyboard option gives 800; if the
        // keyboard option is off and the bottom option is on, the result is 48; if both are off,
        // it is 0. When the keyboard is hidden, only the bottom option counts.
        if (options.getChangeKeyboardPadding() && imePadding != null) {
            ableTopBar = imePadding.intValue();
        } else if (options.getChangeBottomPadding()) {
            int bottomPadding = insetSystemBars.bottom;
            ableTopBar = bottomPadding;
        }

        v.setPadding(insetSystemBars.left, topPadding, insetSystemBars.right, ableTopBar);

        View paddingView = this.paddingView;
        if (paddingView != null) {
            // This view always takes the bar top inset, even when a fixed top was chosen for v,
            // and its other three sides are set to 0.
            paddingView.setPadding(0, insetSystemBars.top, 0, 0);
        }

        Context context = v.getContext();
        // A new InsetDrawable is built on each call, using the same left, top, right and bottom
        // values as the padding, so the background and the content area stay in line.
        Drawable background = context.getDrawable(2131099698);
        InsetDrawable insetDrawable = new InsetDrawable(
                background,
                insetSystemBars.left,
                topPadding,
                insetSystemBars.right,
                ableTopBar
        );
        v.setBackground((Drawable) insetDrawable);
        return insets;
    }
}
