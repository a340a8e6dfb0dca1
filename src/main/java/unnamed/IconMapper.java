/*
 * Kotlin function that maps an ImageRequest to an image. It loads the request's source through
 * DrawableLoader with a placeholder resource.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IconMapper implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object p0) {
        ImageRequest selectedImage = (ImageRequest) p0;
        return DrawableUtils.toImage(DrawableLoader.load(selectedImage.source, R.drawable.img_placeholder));
    }

}
