/*
 * URL span that forwards clicks, with its URL, to a listener, and draws the link underlined in the
 * style's color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public final class LinkClickSpan extends URLSpan {
   public final LinkStyle linkStyle;
   public final String url;
   public final LinkClickListener clickHandler;

   public LinkClickSpan(LinkStyle linkStyle, String url, LinkClickListener clickHandler) {
      super(url);
      this.linkStyle = linkStyle;
      this.url = url;
      this.clickHandler = clickHandler;
   }

   @Override
   public final void onClick(View view) {
      this.clickHandler.onLinkClick(view, this.url);
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      // A null style throws before the paint is changed.
      this.linkStyle.getClass();
      ds.setUnderlineText(true);
      int color = this.linkStyle.color;
      // A color of 0 means no override, so the paint's default link color is used.
      if(color != 0) {
         ds.setColor(color);
      } else {
         ds.setColor(ds.linkColor);
      }
   }
}
