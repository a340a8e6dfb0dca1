/*
 * Mutable holder for one CursorHandler; SystemCursorHandler does nothing while it is null.
 */
package unnamed;

public final class CursorHolder2 {
  public CursorChannel.CursorHandler cursorHandler;
}
