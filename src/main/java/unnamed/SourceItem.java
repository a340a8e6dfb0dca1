/*
 * Item that exposes a title string and its SourceDetails.
 */
package unnamed;

public interface SourceItem {
    String getTitle();

    SourceDetails getDetails();
}
