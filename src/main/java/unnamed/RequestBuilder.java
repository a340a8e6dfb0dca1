package unnamed;

public interface RequestBuilder {
    TreeNode create(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer layerModel);
}
