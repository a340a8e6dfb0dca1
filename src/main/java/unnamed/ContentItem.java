/*
 * Abstract item with text and a parent builder; subclasses supply a label and a binding.
 */
package unnamed;

import android.content.ContentProvider;

public abstract class ContentItem {
   public CharSequence text;
   public ContentBuilder parent;

   public abstract String getLabel();

   public abstract void bind(ContentProvider notification);
}
