/*
 * Abstract formatter base that checks its options and index once, at construction; subclasses
 * implement writeTo.
 */
package unnamed;

/**
 * Base for formatters bound to a non-negative index and non-null options.
 */
public abstract class IndexedFormatter {
  public final int index;

  public IndexedFormatter(FormatSettings options, int index) {
    if (options == null) {
      Preconditions5.fail("format options cannot be null");
      // If fail returns, throw null still aborts with a NullPointerException, so no instance is
      // ever built with null options.
      throw null;
    }
    if (index < 0) {
      Preconditions5.fail(TextAppender2.appendLabelAndValue(index, "invalid index: ", new StringBuilder(String.valueOf(index).length() + 15)));
      throw null;
    }
    this.index = index;
    this.options = options;
  }

  public abstract void writeTo(FormatWriter out, Object o);

  public final FormatSettings options;
}
