/*
 * Builds a camera2 InputConfiguration from a list of width, height and format entries. A single
 * entry maps directly to the three-argument constructor. Several entries are each turned into a
 * per-size configuration for cameraId, after MultiResolutionApi.check, and combined by
 * newInputConfiguration with one format. An empty list goes to throwIllegalState.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.google.common.collect.Iterables;

public final class InputConfigurationFactory {
    public static final InputConfiguration createInputConfiguration(
            final String cameraId,
            final List<InputConfigData> inputConfigDataList
    ) {
        if (!inputConfigDataList.isEmpty()) {
            if (inputConfigDataList.size() == 1) {
                InputConfigData firstItem = (InputConfigData)CollectionsKt.G(inputConfigDataList);

                return new InputConfiguration(
                        firstItem.width,
                        firstItem.height,
                        firstItem.format
                );
            } else {
                // The list holds the per-size results in input order.
                ArrayList inputConfigList = new ArrayList<>(Iterables.collectionSizeOrDefault(inputConfigDataList, 10));
                for (InputConfigData item : inputConfigDataList) {
                    MultiResolutionApi.check();
                    inputConfigList.add(SingleInputConfigurationFactory.create(
                            cameraId,
                            item.width,
                            item.height
                            ));
                }

                // the format is taken from the first entry
                int formatFromFirst = ((InputConfigData)CollectionsKt.G(inputConfigDataList)).format;

                // Example: entries 640x480 with format f1 and 1280x720 with format f2 give two
                // sizes combined with format f1; f2 is ignored.
                return ApiCompat.newInputConfiguration(inputConfigList, formatFromFirst);
            }
        } else {
            // If throwIllegalState returns instead of throwing, execution falls through to the
            // null return.
            InstallationsComponentFactory.throwIllegalState("Call to create InputConfiguration but list of InputConfigData is empty.");
        }

        return null;
    }
}
