package unnamed;

/**
 * The error item a loader item turns into when loading the widget at its url failed. asViewModel
 * gives a fresh loader item for the same url, to retry.
 */
public interface Loader2 extends ViewObject {
    String getUrl();

    ResourceRequest asViewModel();
}
