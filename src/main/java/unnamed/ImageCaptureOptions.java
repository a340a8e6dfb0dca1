/*
 * Builds the stream combinations used for still capture. The result holds two combinations, each
 * pairing a PRIV stream at the first size with a still stream at the second size: the first uses
 * JPEG and the second uses JPEG_R. Both preset lists are created lazily behind synchronization.
 */
package unnamed;

import java.util.ArrayList;
import android.util.Size;

public final class ImageCaptureOptions {

    public static final LazyValue primaryPresets = LazyFactory2.synchronizedLazy(new PrimaryPresetsFactory());

    public static final LazyValue secondaryPresets = LazyFactory2.synchronizedLazy(new PresetsFactory(1));

    public static ArrayList buildCaptureOptions(StreamConfig.Size streamUseCase, StreamConfig.Size filteredStreamUseCase) {
        ArrayList list = new ArrayList();
        StreamCombination workingSet = new StreamCombination();
        StreamConfig.Format privFormat = StreamConfig.Format.PRIV;
        StreamProfile profile = StreamConfig.defaultProfile;
        workingSet.addConfig(((StreamConfig.Factory) null).create(privFormat, streamUseCase, profile));
        workingSet.addConfig(((StreamConfig.Factory) null).create(StreamConfig.Format.JPEG, filteredStreamUseCase, profile));
        list.add(workingSet);
        // A new combination is needed here; reusing the first one would add the second pair of
        // streams to it.
        workingSet = new StreamCombination();
        workingSet.addConfig(((StreamConfig.Factory) null).create(privFormat, streamUseCase, profile));
        workingSet.addConfig(((StreamConfig.Factory) null).create(StreamConfig.Format.JPEG_R, filteredStreamUseCase, profile));
        list.add(workingSet);
        return list;
    }
}
