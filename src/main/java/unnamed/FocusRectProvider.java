package unnamed;

public interface FocusRectProvider {
    /**
     * Returns the focus rectangle reported for an embedded view.
     */
    FocusRect getEmbeddedViewFocusRect();
}
