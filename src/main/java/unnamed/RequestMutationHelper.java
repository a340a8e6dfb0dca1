/*
 * Adds the given item to the matcher, then adds a second item built from kind, mode and options.
 */
package unnamed;

import okio.Options;

public final class RequestMutationHelper {
  public static void applyMapping(
      PermutationMatcher matcher,
      MatchItem item,
      MatchItem.Kind kind,
      MatchItem.Mode mode,
      Options options) {

    matcher.addItem(item);
    matcher.addItem(((MatchItem.Factory) null).build(kind, mode, options));
  }

}
