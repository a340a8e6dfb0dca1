/*
 * Lets callers register and unregister listeners for picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureListenerOwner {

    void addOnPictureInPictureModeChangedListener(ValueListener<PictureInPictureModeChange> listener);

    void removeOnPictureInPictureModeChangedListener(ValueListener<PictureInPictureModeChange> listener);
}
