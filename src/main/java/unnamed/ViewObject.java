package unnamed;

/**
 * An item of a feed list: what a feed widget supplies for the list's adapter to show.
 */
public interface ViewObject {
}
