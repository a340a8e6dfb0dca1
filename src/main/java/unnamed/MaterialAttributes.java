/*
 * Theme attribute lookups. resolveAttribute returns the resolved TypedValue or null, and the
 * boolean and require variants build on it: one supplies a default and the others throw when the
 * theme leaves the attribute unset.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public final class MaterialAttributes {

   public static TypedValue resolveAttribute(Resources.Theme theme, int attr) {
      TypedValue value = new TypedValue();
      // Passing true resolves references, so an attribute that points at another resource yields
      // that resource's final value.
      if (theme.resolveAttribute(attr, value, true)) {
         return value;
      }
      return null;
   }

   public static boolean resolveBooleanAttribute(Resources.Theme theme, int attr, boolean defaultValue) {
      TypedValue value = resolveAttribute(theme, attr);
      // Only a value whose type is 18 is read as a boolean, with nonzero data meaning true; a
      // missing attribute or any other type returns defaultValue.
      if (value != null && value.type == 18) {
         return value.data != 0;
      }
      return defaultValue;
   }

   public static TypedValue requireAttribute(Context context, String componentName, int attr) {
      TypedValue value = resolveAttribute(context.getTheme(), attr);
      if (value == null) {
         // The message names the component and the attribute's resource name; getResourceName can
         // itself throw if attr is not a valid resource id.
         throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                 componentName, context.getResources().getResourceName(attr)));
      }
      return value;
   }

   public static TypedValue requireViewAttribute(View view, int attr) {
      // The view's canonical class name serves as the component name; Java returns null for that
      // name on anonymous or local classes.
      return requireAttribute(view.getContext(), view.getClass().getCanonicalName(), attr);
   }
}
