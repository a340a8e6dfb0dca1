/*
 * Builds and draws a container layer whose children are created from a list of layer models. The
 * constructor turns each model into a child layer, pairs matte layers with the layers they mask,
 * and links children to parents by layer id. setProgress converts the incoming progress, through
 * time remapping or a start-frame offset and time stretch, into each child's progress. drawLayer
 * clips to the content bounds and draws the children, routing them through an offscreen
 * ContentClipper when opacity or shadows need it. setValueCallback lets callers replace the time
 * remap or drive the shadow properties.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.ImageLayer;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.NullLayer;
import com.airbnb.lottie.model.layer.ShapeLayer;
import com.airbnb.lottie.model.layer.SolidLayer;
import com.airbnb.lottie.model.layer.TextLayer;

public final class CompositionLayer extends BaseLayer {

    /**
     * Raw value last passed to setProgress, stored before any remapping.
     */
    public float progress;

    /**
     * Children in model order, with layers used as mattes left out; drawing and progress walk it
     * from the end, so index 0 is drawn last.
     */
    public final ArrayList<BaseLayer> layers;

    public final RectF layerBounds;
    public final RectF contentBounds;
    public final RectF childBounds;
    public BaseKeyframeAnimation<Float, Float> progressAnimation;
    public final ContentClipper contentClipper = new ContentClipper();
    public final ContentClipper.ClipOptions clipOptions = new ContentClipper.ClipOptions();

    /**
     * While true, drawLayer always clips to the precomp width and height; only when false does a
     * layer named "__container" measure its children instead.
     */
    public boolean skipContainerBounds = true;

    public final ShadowContent shadowContent;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels, LottieComposition composition) {
        super(lottieDrawable, layerModel);
        this.layers = new ArrayList<>();
        this.layerBounds = new RectF();
        this.contentBounds = new RectF();
        this.childBounds = new RectF();
        // With time remapping, progressAnimation later overrides the progress handed to children
        // in setProgress.
        if (layerModel.timeRemapping != null) {
            BaseKeyframeAnimation<Float, Float> timeRemapping = layerModel.timeRemapping.createAnimation();
            this.progressAnimation = timeRemapping;
            addAnimation(timeRemapping);
            this.progressAnimation.addUpdateListener(this);
        } else {
            this.progressAnimation = null;
        }
        // Holds every created child, mattes included, keyed by layer id so the parent pass below
        // can resolve parentId.
        LongSparseArray<BaseLayer> layerMap = new LongSparseArray<>(composition.getLayers().size());
        BaseLayer matteLayer = null;
        // Models are visited last to first and inserted at index 0, so layers keeps model order.
        // Example: models A, B, C with no mattes give C, then B, C, then A, B, C.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer lm = layerModels.get(i);
            BaseLayer layer;
            switch (lm.getLayerType()) {
                case SHAPE:
                    layer = new ShapeLayer(lottieDrawable, lm, this, composition);
                    break;
                case PRE_COMP:
                    layer = new CompositionLayer(lottieDrawable, lm, (List) composition.precomps.get(lm.getRefId()), composition);
                    break;
                case SOLID:
                    layer = new SolidLayer(lottieDrawable, lm);
                    break;
                case IMAGE:
                    layer = new ImageLayer(lottieDrawable, lm);
                    break;
                case NULL:
                    layer = new NullLayer(lottieDrawable, lm);
                    break;
                case TEXT:
                    layer = new TextLayer(lottieDrawable, lm);
                    break;
                // Unrecognized types are logged and skipped, so they appear in neither layers nor
                // layerMap.
                default:
                    Logger.warning("Unknown layer type " + lm.getLayerType());
                    layer = null;
                    break;
            }
            if (layer != null) {
                layerMap.put(layer.layerModel.layerId, layer);

                // A pending layer with an ADD or INVERT matte type takes the next visited layer,
                // the model just before it, as its matte, and that layer is not added to layers.
                // Example: for models M, T with T of type ADD, T is added and left pending, then M
                // becomes T's matteLayer.
                if (matteLayer != null) {
                    matteLayer.matteLayer = layer;
                    matteLayer = null;
                } else {
                    switch (lm.matteType) {
                        case ADD, INVERT -> matteLayer = layer;
                    }
                    this.layers.add(0, layer);
                }
            }
        }

        // Link each layer to its parent by the parent's layer id.
        for (int i = 0; i < layerMap.size(); i++) {
            BaseLayer layerView = layerMap.get(layerMap.keyAt(i));
            if (layerView == null) {
                continue;
            }
            // A parentId with no matching layer leaves parentLayer unchanged.
            BaseLayer parentLayer = layerMap.get(layerView.layerModel.parentId);
            if (parentLayer != null) {
                layerView.parentLayer = parentLayer;
            }
        }

        ShadowConfig config = this.layerModel.shadowConfig;
        if (config != null) {
            this.shadowContent = new ShadowContent(this, this, config);
        } else {
            this.shadowContent = null;
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        for (int i = layers.size() - 1; i >= 0; i--) {
            // Reset on each pass so one child's bounds never carry into the next; a zero rect adds
            // nothing to the union.
            layerBounds.set(0, 0, 0, 0);
            // Children measure against boundsMatrix, not the parentMatrix given to this call.
            layers.get(i).getBounds(layerBounds, boundsMatrix, true);
            outBounds.union(layerBounds);
        }
    }

    @Override
    public final void setValueCallback(ValueCallback2 c, Object callback) {
        super.setValueCallback(c, callback);
        // A time remap callback replaces the progress animation with a static one driven by the
        // callback, and handling stops here.
        if (callback == PropertyKeys.TIME_REMAP) {
            progressAnimation = new StaticKeyframeAnimation(c, null);
            progressAnimation.addUpdateListener(this);
            addAnimation(progressAnimation);
            return;
        }
        // The boxed key 5 routes to the shadow color animation; every shadow key is ignored when
        // the layer has no shadowContent.
        Integer shadowColorKey = 5;
        ShadowContent shadow = shadowContent;
        if (callback == shadowColorKey && shadow != null) {
            shadow.colorAnimation.setCallback(c);
        } else if (callback == PropertyKeys.SHADOW_OPACITY && shadow != null) {
            shadow.setOpacityCallback(c);
        } else if (callback == PropertyKeys.SHADOW_DIRECTION && shadow != null) {
            shadow.directionAnimation.setCallback(c);
        } else if (callback == PropertyKeys.SHADOW_DISTANCE && shadow != null) {
            shadow.distanceAnimation.setCallback(c);
        } else if (callback == PropertyKeys.SHADOW_BLUR && shadow != null) {
            shadow.blurAnimation.setCallback(c);
        }
    }

    @Override
    public final void drawLayer(Canvas parentCanvas, Matrix parentMatrix, int parentAlpha, ShadowResult shadowResult) {
        ShadowContent shadow = shadowContent;
        boolean drawingWithShadow = shadowResult != null || shadow != null;
        LottieDrawable drawable = this.lottieDrawable;
        // && binds tighter than ||. Offscreen drawing is used when opacity must apply to more than
        // one child at partial alpha, or when any shadow is drawn and useOffscreenForShadows is
        // set.
        boolean isDrawingWithOffscreenLayer =
                drawable.applyOpacityToLayers
                        && layers.size() > 1
                        && parentAlpha != 255
                        || drawingWithShadow && drawable.useOffscreenForShadows;
        // When offscreen, children draw at full alpha and parentAlpha goes to the clipper through
        // clipOptions instead.
        int childAlpha = isDrawingWithOffscreenLayer ? 255 : parentAlpha;
        if (shadow != null) {
            // This layer's own shadow replaces any shadowResult passed in from the parent.
            shadowResult = shadow.buildShadow(parentMatrix, childAlpha);
        }

        if (skipContainerBounds || !"__container".equals(layerModel.getName())) {
            contentBounds.set(0f, 0f, layerModel.preCompWidth, layerModel.preCompHeight);
            parentMatrix.mapRect(contentBounds);
        } else {
            // Find the bounds of all the content in this layer.
            contentBounds.setEmpty();
            for (int i = 0; i < layers.size(); i++) {
                BaseLayer layer = layers.get(i);
                layer.getBounds(childBounds, parentMatrix, true);
                contentBounds.union(childBounds);
            }
        }

        Canvas opacityLayerCanvas = parentCanvas;
        if (isDrawingWithOffscreenLayer) {
            ContentClipper.ClipOptions clipOptions = this.clipOptions;
            clipOptions.shadow = null;
            clipOptions.alpha = parentAlpha;
            if (shadowResult != null) {
                // Only a shadow whose color has nonzero alpha is handed to the clipper; clearing
                // shadowResult afterwards stops the children from drawing it again.
                boolean hasRenderedShadow = Color.alpha(shadowResult.color) > 0;
                if (hasRenderedShadow) {
                    clipOptions.shadow = shadowResult;
                } else {
                    clipOptions.shadow = null;
                }
                shadowResult = null;
            }
            opacityLayerCanvas =
                    contentClipper.begin(parentCanvas, contentBounds, clipOptions);
        }
        parentCanvas.save();
        // clipRect returns false for an empty clip, and then no child is drawn; the clip is set on
        // parentCanvas even when children draw to the offscreen canvas.
        if (parentCanvas.clipRect(contentBounds)) {
            for (int i = layers.size() - 1; i >= 0; i--) {
                BaseLayer layer = layers.get(i);
                layer.draw(opacityLayerCanvas, parentMatrix, childAlpha, shadowResult);
            }
        }
        if (isDrawingWithOffscreenLayer) {
            contentClipper.finish();
        }
        parentCanvas.restore();
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int depth,
                                          ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Each child receives the same depth and partial key path unchanged.
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }

    @Override
    public final void setOutlineMasks(boolean outline) {
        super.setOutlineMasks(outline);
        for (BaseLayer layer : layers) {
            layer.setOutlineMasks(outline);
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
        super.setProgress(progress);
        if (progressAnimation != null) {
            LottieComposition composition = lottieDrawable.getComposition();
            // The 0.01 frame pad keeps the ratio just below 1 at the last frame. Example: a
            // remapped value of 2 seconds at 30 fps, start frame 0, over frames 0 to 60 gives 60 /
            // 60.01, about 0.9998.
            float compDurationFrames = composition.getEndFrame() - composition.getStartFrame() + 0.01f;
            float compStartFrame = layerModel.composition.startFrame;
            progress = (progressAnimation.getValue().floatValue() * layerModel.composition.frameRate - compStartFrame) / compDurationFrames;
        }
        if (progressAnimation == null) {
            // Without remapping, the layer's start frame is subtracted as a fraction of the
            // composition. Example: startFrame 30 in a 0 to 120 composition turns 0.5 into 0.25.
            progress -= layerModel.startFrame / (layerModel.composition.endFrame - layerModel.composition.startFrame);
        }
        // A zero stretch and the "__container" layer skip the division; otherwise a stretch of 2
        // halves the progress, so 0.5 becomes 0.25.
        if (layerModel.timeStretch != 0f && !"__container".equals(layerModel.getName())) {
            progress /= layerModel.timeStretch;
        }
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).setProgress(progress);
        }
    }
}
