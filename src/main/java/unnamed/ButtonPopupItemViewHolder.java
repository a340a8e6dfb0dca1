/*
 * Turns a list of button descriptions into styled buttons inside one LinearLayout. inflateBinding
 * inflates the layout and uses its root as both the binding's root and its container. bind then
 * clears that container and adds one AppCompatButton per item, with margins chosen by the item's
 * style, colors parsed from its strings and a SwitchingClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.syredex.android.main.popup.item.ButtonPopupItem;

public final class ButtonPopupItemViewHolder extends BaseViewHolder {
    @Override
    public final ItemBinding inflateBinding(ViewGroup viewGroup) {
        viewGroup.getClass();

        // With attachToRoot false, the inflated view is returned unattached and the parent only
        // supplies layout parameters.
        View rootView = LayoutInflater.from(this.context).inflate(2131558637, viewGroup, false);

        if (rootView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;

            // The root LinearLayout itself is the container, so buttons are added straight into
            // the inflated root.
            return new ButtonPopupBinding(linearLayout, linearLayout);
        } else {
            NullChecks.throwNullPointer("rootView");

            return null;
        }
    }

    public ButtonPopupItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object param) {
        ItemTypeFour payloadItem = (ItemTypeFour) param;

        payloadItem.getClass();

        ButtonPopupBinding binding = (ButtonPopupBinding) getBinding();

        // Clearing first keeps a second bind on the same holder from adding a duplicate set of
        // buttons.
        binding.container.removeAllViews();

        for (ButtonPopupVO buttonPopupVo : (List<ButtonPopupVO>) CollectionsKt.W(payloadItem.items, new ButtonPopupComparator<>())) {
            ViewGroup buttonContainer = binding.container;
            ButtonPopupItem.ButtonStyle style = buttonPopupVo.style;
            Context context = this.context;

            int buttonStyle;
            Integer bottomMargin;
            int defaultButtonMargin;

            // With a dimension of 16 px, style 0 gives margins 16/16/16/16 and style 1 gives
            // 0/0/0/16, with only the bottom set.
            switch (style.ordinal()) {
                case 0:
                    defaultButtonMargin = context.getResources().getDimensionPixelSize(2131166562);
                    buttonStyle = 2132017482;
                    bottomMargin = null;
                    break;
                case 1:
                    bottomMargin = context.getResources().getDimensionPixelSize(2131166562);
                    buttonStyle = 2132017471;
                    defaultButtonMargin = 0;
                    break;
                default:
                    Branches.unreachable();

                    return;
            }

            ThemedContext customStyleContext = new ThemedContext(context, buttonStyle);
            AppCompatButton button = new AppCompatButton(customStyleContext, null, 0);
            ThemedContext customParamsContext = new ThemedContext(context, buttonStyle);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(customParamsContext, null);

            params.setMargins(
                    defaultButtonMargin,
                    defaultButtonMargin,
                    defaultButtonMargin,
                    defaultButtonMargin
            );

            // Only style 1 sets bottomMargin; it replaces the bottom value and keeps the other
            // three margins.
            if (bottomMargin != null) {
                params.setMargins(
                        params.leftMargin,
                        params.topMargin,
                        params.rightMargin,
                        bottomMargin.intValue()
                );
            }

            button.setLayoutParams(params);
            button.setId(buttonPopupVo.getId());
            button.setText(buttonPopupVo.getText());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // aborts the rest of this bind.
            AppUtils.setBackgroundTint(button, Color.parseColor(buttonPopupVo.getBackgroundColor()));
            button.setTextColor(Color.parseColor(buttonPopupVo.getTextColor()));
            button.setOnClickListener(new SwitchingClickListener(this, buttonPopupVo, 0));
            buttonContainer.addView(button);
        }
    }
}
