package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import ru.syredex.android.common.entities.featureconfigs.LinkConfig;

public final class MarkdownBuilder {
    public final ArrayList plugins = new ArrayList<>(3);
    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    public final boolean keepSpans;
    public final Context context;

    public MarkdownBuilder(Context context) {
        keepSpans = true;
        this.context = context;
    }

    /**
     * Orders the plugins, gathers their configuration and builds the Markdown instance. An empty
     * plugin list ends in the error below.
     */
    public final Markdown build() {
        ArrayList plugins = this.plugins;
        if (!plugins.isEmpty()) {
            int size = plugins.size();
            ArrayList arrayList = new ArrayList<>(size);
            HashSet hashSet = new HashSet<>(3);
            int pluginCount = plugins.size();
            int i = 0;
            int index = 0;
            while (index < pluginCount) {
                Object o = plugins.get(index);
                index++;
                SpanRenderer next = (SpanRenderer) o;
                // Duplicates are dropped, so each plugin is configured once however often it was
                // added.
                if (!arrayList.contains(next)) {
                    if (!hashSet.contains(next)) {
                        hashSet.add(next);
                        next.getClass();
                        hashSet.remove(next);
                        if (!arrayList.contains(next)) {
                            // Priority plugins go to the front of the list
                            if (PriorityPlugin.class.isAssignableFrom(next.getClass())) {
                                // Each priority plugin goes to index 0, so later ones end up ahead
                                // of earlier ones: adding A then B gives B, A.
                                arrayList.add(0, next);
                                continue;
                            }
                            arrayList.add(next);
                        }
                        continue;
                    }
                    ColumnHelper.reportCycle(hashSet, "Cyclic dependency chain found: ");
                    return null;
                }
            }
            MarkdownRenderer.Builder builder = new MarkdownRenderer.Builder();
            float density = this.context.getResources().getDisplayMetrics().density;
            ThemeConfig.Builder builder2 = new ThemeConfig.Builder();
            // Values are dp converted to pixels and rounded to nearest. At density 2.75: 8 dp
            // gives 22, 24 dp gives 66, 4 dp gives 11, 1 dp gives 3.
            builder2.margin = (int) ((8.0f * density) + 0.5f);
            builder2.padding = (int) ((24.0f * density) + 0.5f);
            // Line and list spacing share the 4 dp value. Item and quote spacing share the 1 dp
            // value.
            int spacing = builder2.lineSpacing = (int) ((4.0f * density) + 0.5f);
            builder2.itemSpacing = builder2.quoteSpacing = (int) ((1.0f * density) + 0.5f);
            builder2.listSpacing = spacing;
            RenderConfig.Builder builder3 = new RenderConfig.Builder();
            ImageConfig.Builder builder4 = new ImageConfig.Builder();
            LinkConfig.Builder builder5 = new LinkConfig.Builder();
            int orderedCount = arrayList.size();
            while (i < orderedCount) {
                Object o = arrayList.get(i);
                i++;
                SpanRenderer spanRenderer = (SpanRenderer) o;
                spanRenderer.getClass();
                // Defaults are set before this loop, so each plugin sees them. Plugins run in list
                // order, priority ones first.
                spanRenderer.configureTheme(builder2);
                spanRenderer.configureRender(builder3);
                spanRenderer.configureImages(builder4);
                spanRenderer.configureLinks(builder5);
            }
            ThemeConfig themeConfig = new ThemeConfig(builder2);
            // The links are wrapped read-only only after every plugin has run.
            Map mapUnmodifiableMap = Collections.unmodifiableMap(builder5.links);
            LinkConfig linkConfig = new LinkConfig(mapUnmodifiableMap);
            builder3.theme = themeConfig;
            builder3.links = linkConfig;
            // Any renderer part that no plugin supplied falls back to a default here.
            if (builder3.parser == null) {
                builder3.parser = new DefaultCache();
            }
            if (builder3.sink == null) {
                builder3.sink = new ListSupplier();
            }
            if (builder3.resolver == null) {
                builder3.resolver = new DefaultLinkResolver();
            }
            if (builder3.factory == null) {
                builder3.factory = new SpanFactories.Default();
            }
            if (builder3.extra == null) {
                builder3.extra = new CornerRadiusHelper();
            }
            RenderConfig renderConfig = new RenderConfig(builder3);
            ParserImpl parserImpl = new ParserImpl(builder4, renderConfig);
            MarkdownRenderer markdownRenderer = new MarkdownRenderer(builder);
            // The returned plugin list is read-only and keeps the computed order.
            List pluginList = Collections.unmodifiableList(arrayList);
            boolean keepSpans = this.keepSpans;
            TextView.BufferType bufferType = this.bufferType;
            return new Markdown(bufferType, markdownRenderer, parserImpl, pluginList, keepSpans);
        }
        StateChecks.throwIllegalState("No plugins were added to this builder. Use #usePlugin method to add them");
        return null;
    }
}
