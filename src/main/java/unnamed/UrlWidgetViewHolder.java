/*
 * View holder that shows a WidgetText as Markdown in a single TextView, with an optional link
 * color, an optional background color and link clicks routed to the holder's clickHandler.
 * UrlContainerBinder builds one from a UrlContainer, turning its color strings into ints, and puts
 * it into a FrameLayout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.core.MarkwonTheme;

import kotlin.Unit;

import ru.syredex.android.feed.widget.base.WidgetText;
import ru.syredex.android.feed.widget.marketscreen.UrlContainer;

public final class UrlWidgetViewHolder extends BaseViewHolder {

    public UrlWidgetViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final void bind(Object content) {
        // Throws ClassCastException for any content other than ArgsEvent.
        bindWidget((ArgsEvent) content);
    }

    @Override
    public final View createView(ViewGroup parent) {
        parent.getClass();

        TextViewBinding title = (TextViewBinding) this.getBinding();
        TextView textview = title.titleView;

        // The text size is set on the bound title view before the base class builds the view.
        UiUtilsKtKt.setTextSizeRes(textview, 2131166596);
        return super.createView(parent);
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        parent.getClass();
        // Uses the holder's own context, not the parent's, to inflate the binding.
        LayoutInflater inflater = LayoutInflater.from(this.context);

        return TextViewBinding.inflate(inflater, parent);
    }

    public final void bindWidget(ArgsEvent args) {
        args.getClass();
        TextViewBinding binding = (TextViewBinding) getBinding();
        TextView textview = binding.titleView;

        // Clears any foreground left over from an earlier bind, since holders can be rebound.
        textview.setForeground(null);

        TextViewBinding itembinding = (TextViewBinding) getBinding();
        TextView binditem = itembinding.titleView;

        WidgetText subtext = args.text;

        // Both callbacks do nothing; clicks on links are handled by the Markwon resolver set up
        // below.
        WidgetBindingsKt.bindText(binditem, subtext, event -> Unit.INSTANCE, action -> Unit.INSTANCE);

        Context context = textview.getContext();

        // A new Markwon instance is built on every bind, so the plugin always reads the current
        // args.
        Markwon.Builder builder = Markwon.builder(context);

        AbstractMarkwonPlugin character = new AbstractMarkwonPlugin() {
            @Override
            public void configureTheme(MarkwonTheme.Builder visitor) {
                Number linkColor = args.linkColor;

                // Without a link color Markwon's theme default is kept.
                if (linkColor != null) {
                    visitor.linkColor(linkColor.intValue());
                }
            }

            @Override
            public void configureConfiguration(MarkwonConfiguration.Builder visitor) {
                boolean disabled = args.linksDisabled;

                // With links disabled the widget's own link handler is not set (Markwon's default
                // resolver stays); the add screens never disable them.
                if (!disabled) {
                    visitor.linkResolver(new WidgetUrlClickListener(UrlWidgetViewHolder.this,  args));
                }
            }
        };

        builder.usePlugin(character);

        // Markwon's setMarkdown replaces the text set by bindText with the rendered Markdown of
        // the same WidgetText.
        builder.build().setMarkdown(((TextViewBinding) getBinding()).titleView, subtext.getText());

        Number colorid = args.backgroundColor;

        // With no background color the view keeps its previous background, which may come from an
        // earlier bind.
        if (colorid != null) {

            int i = colorid.intValue();
            TextViewBinding bind = (TextViewBinding) getBinding();

            TextView titleview = bind.titleView;
            titleview.setBackgroundColor(i);
        }

        textview.setGravity(1);
    }


    public static final class UrlContainerBinder {

        public static void showUrlContainer(UrlContainer link, FrameLayout layout, boolean allow) {

            // Visibility 0 shows the layout and 8 hides it without keeping its space; it is shown
            // only when allowed and a link exists.
            int flag = (allow && link != null) ? 0 : 8;
            layout.setVisibility(flag);

            if (allow && link != null) {

                // Old children are removed, so repeated calls leave exactly one widget in the
                // layout.
                layout.removeAllViews();
                UrlWidgetViewHolder widgetholder = new UrlWidgetViewHolder(layout);

                WidgetText widtext = link.getText();


                String linkcolor = link.getLinkColor();

                Integer link1 = null;

                // A color string Color.parseColor cannot read, such as an empty one, leaves the
                // value null, so no link color is applied and binding goes on.
                if (linkcolor != null) {
                    try {
                        int parse = Color.parseColor(linkcolor);
                        link1 = Integer.valueOf(parse);
                    } catch (Exception e) {
                        link1 = null;
                    }
                }

                String bgcolor = link.getBackgroundColor();

                Integer background = null;
                if (bgcolor != null) {

                    try {
                        background = Color.parseColor(bgcolor);
                    } catch (Exception e) {
                        background = null;
                    }
                }

                // The last argument is false, so link clicks are always routed to clickHandler.
                ArgsEvent argsEvent = new ArgsEvent(widtext, background, link1, false);

                widgetholder.bindWidget(argsEvent);
                // Set after bindWidget; this still works because WidgetUrlClickListener reads
                // clickHandler at click time.
                widgetholder.clickHandler = new ClearArgsAction();

                layout.addView(widgetholder.getView());
            }

        }
    }
}
