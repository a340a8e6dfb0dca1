/*
 * Factory interface that turns a Lottie drawable, its composition and a layer model into a
 * TreeNode.
 */
package unnamed;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public interface RequestBuilder {
    TreeNode create(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer layerModel);
}
