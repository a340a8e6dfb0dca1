/*
 * Tab label that switches its text color and background tint between a normal pair and a selected
 * pair. Colors, icon font, text size and padding are all fixed in the constructor. updateColors
 * reads isSelected on each call, so it always reflects the current state, and setSelected calls it
 * whenever selection is set.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.NumberFormat;

public final class TabTextView extends AppCompatTextView {
    public final int normalBackgroundColor;
    public final int normalTextColor;
    public final int selectedBackgroundColor;
    public final int selectedTextColor;

    public TabTextView(Context context) {
        super(context, null, 0);
        NumberFormat numberFormat = AppUtils.numberFormat;
        this.normalTextColor = context.getColor(R.color.inactive_blue);
        this.selectedTextColor = context.getColor(2131099695);
        this.normalBackgroundColor = context.getColor(2131099698);
        this.selectedBackgroundColor = context.getColor(R.color.navy);
        setBackgroundResource(R.drawable.bg_transparent_ripple_without_border_colorless);
        setTypeface(getResources().getFont(R.font.material_icon_outlined));
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_count_cycle_days));
        int topPadding = getResources().getDimensionPixelSize(R.dimen.medium_space);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.medium_space);
        setPadding(getResources().getDimensionPixelSize(R.dimen.small_space), topPadding, getResources().getDimensionPixelSize(R.dimen.small_space), bottomPadding);
        // Called once here so a new, unselected view starts with the normal colors.
        updateColors();
    }

    public final void updateColors() {
        // Text color and background tint use the same isSelected check, so they always switch
        // together.
        setTextColor(isSelected() ? this.selectedTextColor : this.normalTextColor);
        AppUtils.setBackgroundTint(this, isSelected() ? this.selectedBackgroundColor : this.normalBackgroundColor);
    }

    @Override // android.widget.TextView, android.view.View
    public void setSelected(boolean selected) {
        // super runs first so isSelected already returns the new value when updateColors reads it.
        super.setSelected(selected);
        updateColors();
    }
}
