/*
 * Turns markup into TextView spans: one visit callback for each of the strong, quote, link and
 * image builders, plus text preprocessing, span application and link setup.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public interface SpanRenderer {
	void visitStrong(StrongSpanFactory.Builder strong);

	void visitQuote(NodeVisitor.Builder quote);

	void visitLink(LinkSpanFactory.Builder bbcodeTag);

	void visitImage(ImageSpanFactory.Builder image);

	void applyLinks(TextView textView);

	String processText(String text);

	void applySpans(TextView textView, SpannableStringBuilder sb);
}
