/*
 * Base span renderer whose hooks all do nothing, so subclasses override only the node visits or
 * TextView steps they need. processText is final and returns its input unchanged, so no subclass
 * can rewrite the text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public abstract class MarkdownPluginBase implements SpanRenderer {
    @Override
    public void visitLink(LinkSpans.LinkNode linkNode) {
    }

    @Override
    public void visitImage(ImageSpans.ImageNode imageNode) {
    }

    @Override
    public void visitStrong(StrongSpans.StrongNode strongNode) {
    }

    @Override
    public final String processText(String str) {
        return str;
    }

    @Override
    public void applyLinks(TextView textView) {
    }

    @Override
    public void applySpans(TextView textView, SpannableStringBuilder spannableStringBuilder) {
    }

    @Override
    public void visitQuote(QuoteSpans.QuoteNode quoteNode) {
    }
}
