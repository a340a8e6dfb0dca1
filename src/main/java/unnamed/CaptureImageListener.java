/*
 * One listener class serves three roles, and each role casts the same delegate to a different
 * type, so an instance only works in the role its delegate fits. As an image listener it hands the
 * latest frame to an ImageCaptureNode or reports a failed acquisition for that node's current
 * request. As a function it maps a value through a SessionFlowFunction, and as a fragment callback
 * it builds a ProfileFragment from stored arguments.
 */
package unnamed;

import ru.syredex.android.profile.top.ProfileFragment;

public final class CaptureImageListener implements ImageReaderHandle.OnImageAvailableListener, Function, Callback {
    public final Object delegate;

    public CaptureImageListener(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onImageAvailable(ImageReaderHandle imageReader) {
        ImageCaptureNode cameraNode = (ImageCaptureNode) this.delegate;
        try {
            androidx.camera.core.e image = imageReader.acquireLatestImage();
            String cameraNodeName = "CaptureNode";
            StringBuilder builder = new StringBuilder(
                    "OnImageAvailableListener: mCurrentRequest ID = ");
            CaptureRequestInfo request = cameraNode.currentRequest;
            Integer requestId;
            // The id is only used in the debug line, where a missing request prints as null.
            if (request == null) {
                requestId = null;
            } else {
                requestId = request.id;
            }
            CameraLogger.debug(cameraNodeName, builder.append(requestId).append(
                    ", image.isNull = ").append(image == null).toString());
            if (image != null) {
                cameraNode.processImage(image);
                return;
            }
            // A null image becomes failure code 2 for the current request; with no request in
            // flight the event is dropped silently.
            CaptureRequestInfo currentRequest = cameraNode.currentRequest;
            if (currentRequest != null) {
                int currentId = currentRequest.id;
                ImageCaptureFailure failure =
                        new ImageCaptureFailure(2, "Failed to acquire latest image", null);
                cameraNode.dispatchResult(new SynchronousCallState(currentId, failure));
                return;
            }
        } catch (IllegalStateException illegalStateException) {
            // An IllegalStateException from acquiring the image is reported the same way, keeping
            // the exception as the cause.
            CaptureRequestInfo currentRequest = cameraNode.currentRequest;
            if (currentRequest != null) {
                int currentId = currentRequest.id;
                ImageCaptureFailure failure =
                        new ImageCaptureFailure(2, "Failed to acquire latest image", illegalStateException);
                cameraNode.dispatchResult(new SynchronousCallState(currentId, failure));
            }
        }
    }

    @Override
    public Object apply(Object object) {
        SessionFlowFunction function = (SessionFlowFunction) this.delegate;
        // Fails with NullPointerException on a null input before invoking the function.
        object.getClass();
        return (Subscribable) function.invoke(object);
    }

    @Override
    public Object createFragment(Object host) {
        ProfileArgs2 profileArgs = (ProfileArgs2) this.delegate;
        ((androidx.fragment.app.i) host).getClass();
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.restoreArgs(profileArgs);
        return profileFragment;
    }
}
