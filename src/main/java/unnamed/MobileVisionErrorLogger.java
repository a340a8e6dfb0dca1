/*
 * Stateless singleton failure listener that logs each failure as an error preloading a model
 * resource, with the exception attached.
 */
package unnamed;

public final class MobileVisionErrorLogger implements FailureListener {

    public static final MobileVisionErrorLogger INSTANCE = new MobileVisionErrorLogger();

    @Override
    public final void onFailure(Exception exception) {
        VisionModelBase.LOGGER.error("MobileVisionBase", "Error preloading model resource", exception);
    }
}
